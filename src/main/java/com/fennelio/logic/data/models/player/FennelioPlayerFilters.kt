/*
 * Selects players by the boolean flags in their options. Each flag has one shared predicate: the
 * filter extensions keep every matching player, and the get extensions demand exactly one. A
 * comparator orders players by player number.
 */
package com.fennelio.logic.data.models.player

import java.util.Comparator

fun List<FennelioPlayer>.filterWhoShuffleCards() = filter(shuffleCardsPredicate)

fun List<FennelioPlayer>.filterWhoChoseSuit() = filter(choseSuitPredicate)

fun List<FennelioPlayer>.filterWhoGotLastBribe() = filter(gotLastBribePredicate)

fun List<FennelioPlayer>.filterByGameWinner() = filter(gameWinnerPredicate)

fun List<FennelioPlayer>.filterByPartyWinner() = filter(partyWinnerPredicate)

fun List<FennelioPlayer>.filterByGameCreator() = filter(gameCreatorPredicate)

fun List<FennelioPlayer>.filterByEarnedBiggestPointInLastGame() = filter(earnedBiggestPointInLastGamePredicate)

fun List<FennelioPlayer>.filterByWhoWonCardLot() = filter(wonCardLotPredicate)

/**
 * Each predicate only reads a flag, so the filter and single calls share one definition per flag.
 */
val shuffleCardsPredicate: (FennelioPlayer) -> Boolean = { it.options.isShuffleCards }

val choseSuitPredicate: (FennelioPlayer) -> Boolean = { it.options.isChoseSuit }

val gotLastBribePredicate: (FennelioPlayer) -> Boolean = { it.options.isGotLastBribe }

val gameWinnerPredicate: (FennelioPlayer) -> Boolean = { it.options.isGameWinner }

val partyWinnerPredicate: (FennelioPlayer) -> Boolean = { it.options.isPartyWinner }

val gameCreatorPredicate: (FennelioPlayer) -> Boolean = { it.options.isGameCreator }

val earnedBiggestPointInLastGamePredicate: (FennelioPlayer) -> Boolean = { it.options.isEarnedBiggestPointInLastGame }

val wonCardLotPredicate: (FennelioPlayer) -> Boolean = { it.options.isWonCardLot }

/**
 * Sorts ascending by playerNumber: players numbered 1 and 3 give 1 - 3 = -2, so player 1 comes
 * first.
 */
val playerNumberComparator = Comparator<FennelioPlayer> { o1, o2 ->
    o1.options.playerNumber - o2.options.playerNumber
}

/**
 * Unlike the filter variants, single throws when no player or more than one player has the flag
 * set, so callers rely on exactly one match.
 */
fun List<FennelioPlayer>.getWhoShuffleCards() = single(shuffleCardsPredicate)

fun List<FennelioPlayer>.getWhoChoseSuit() = single(choseSuitPredicate)

fun List<FennelioPlayer>.getGameCreator() = single(gameCreatorPredicate)

fun List<FennelioPlayer>.getWhoWonCardLot() = single(wonCardLotPredicate)
