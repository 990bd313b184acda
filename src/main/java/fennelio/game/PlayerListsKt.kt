/*
 * Predicate helpers for filtering and finding players by the flags in their options. The filter
 * helpers return a list that may be empty. The find helpers use single, so they throw when no
 * player or more than one player matches.
 */
package fennelio.game

/**
 * Reads CreatorAwarePlayer.isGameCreator, so it works for both player types; the private
 * predicates read FennelioPlayer options directly.
 */
val gameCreatorPredicate: (CreatorAwarePlayer) -> Boolean = { it.isGameCreator }

val gameOverPredicate: (FennelioPlayer) -> Boolean = { it.options.isGameCreator }

private val gotBribePredicate: (FennelioPlayer) -> Boolean = { it.options.isGotBribe }

private val gameWinnerPredicate: (FennelioPlayer) -> Boolean = { it.options.isGameWinner }

private val choseSuitPredicate: (FennelioPlayer) -> Boolean = { it.options.isChoseSuit }

private val earnedBiggestPointPredicate: (FennelioPlayer) -> Boolean = { it.options.isEarnedBiggestPointInLastGame }

private val wonCardLotPredicate: (FennelioPlayer) -> Boolean = { it.options.isWonCardLot }

// Orders players by ascending player number.
val playerNumberComparator: Comparator<FennelioPlayer> =
    Comparator { first, second -> first.options.playerNumber - second.options.playerNumber }

fun List<FennelioPlayer>.filterEarnedBiggestPoint() = filter(earnedBiggestPointPredicate)

fun List<FennelioPlayer>.filterByGameWinner() = filter(gameWinnerPredicate)

fun List<FennelioPlayer>.filterLeft() = filter(gameWinnerPredicate)

fun List<FennelioPlayer>.filterWonCardLot() = filter(wonCardLotPredicate)

fun List<FennelioPlayer>.filterShuffle() = filter(gameOverPredicate)

fun <T : CreatorAwarePlayer> List<T>.filterGameCreators() = filter(gameCreatorPredicate)

/**
 * Throws NoSuchElementException when nothing matches and IllegalArgumentException when several
 * players match.
 */
fun List<FennelioPlayer>.findOnlyChoseSuit() = single(choseSuitPredicate)

fun List<FennelioPlayer>.findOnlyCreator() = single(gameOverPredicate)

fun List<FennelioPlayer>.findOnlyGotBribe() = single(gotBribePredicate)

fun <T : CreatorAwarePlayer> List<T>.findOnlyGameCreator() = single(gameCreatorPredicate)
