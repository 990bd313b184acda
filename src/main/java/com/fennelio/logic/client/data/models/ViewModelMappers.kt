/*
 * Turns player, table-card and score data into the view models the client shows. Most functions
 * copy fields across unchanged. toPlayerVM also works out the player's score from the party's
 * trump. PointsCell.toVM takes the PlayerViewModel list that toPlayerVM builds, maps each player's
 * points and adds the badges from createBadges.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.player.points.PointsCell
import com.fennelio.logic.data.models.player.state.ByteState
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.fennelio.logic.data.models.table.cards.getPoint
import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.filterByCombinationState
import com.fennelio.logic.data.models.table.party.Party
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.table.cards.GameCard

/**
 * cards.toList() gives the view model its own list, so later changes to the caller's list do not
 * show up in it.
 */
fun FennelioPlayer.toHandVM(
    index: Int,
    cards: List<GameCard>,
    distribution: Boolean,
    cardsLeft: Int?
): PlayerHandViewModel {
    return PlayerHandViewModel(
        index,
        playerId,
        cards.toList(),
        distribution,
        cardsLeft
    )
}

fun FennelioPlayer.toStateVM(index: Int): PlayerStateViewModel {
    return PlayerStateViewModel(
        index,
        userInfo.playerId,
        state.startFromTime,
        state.state
    )
}

/**
 * The current-player flag is true only when currentPlayerId equals this player's playerId.
 */
fun FennelioPlayer.toPlayerVM(index: Int, currentPlayerId: String, party: Party): PlayerViewModel {
    // Очки за взятые карты считаются только при выбранном козыре.
    val currentScore = party.run {
        val earnedPoints = trump?.run {
            // The this@toPlayerVM label is needed because inside the two run blocks a bare this
            // refers to the trump, while points belongs to the player.
            this@toPlayerVM.points.earnedCards.sumOf { it.getPoint(this) }
        } ?: 0
        earnedPoints
    }
    return PlayerViewModel(
        index,
        userInfo,
        options.isChoseSuit,
        options.isShuffleCards,
        currentPlayerId == playerId,
        currentScore
    )
}

fun CardOnTheTable.toVM(): CardOnTableViewModel {
    return CardOnTableViewModel(
        position,
        playerId,
        card
    )
}

fun PointsCell.toVM(
    players: List<PlayerViewModel>,
    countOfBytes: Int,
    gameWinner: List<String>?
): PointsViewModel {
    // The counts must match before any mapping happens, so four player view models against three
    // point entries throw.
    if (players.size != playersPoints.size) throw MechanicException("Players must be same size as points")

    return PointsViewModel(
        players,
        playersPoints.map {
            // Null combinations become an empty list, so a PointViewModel never holds null there.
            PointViewModel(it.playerId, it.earnedCardsPoints, it.combinations ?: emptyList())
        },
        byteState,
        beforeEarnedPoints,
        createBadges(countOfBytes, gameWinner),
        finalPartyPoints,
        finalGamePoints
    )
}

/**
 * Badges are added in a fixed order: the byte badge first, then rejected combinations, then
 * winner.
 */
fun PointsCell.createBadges(
    countOfBytes: Int,
    gameWinner: List<String>?
): List<Badge> {
    val badges = ArrayList<Badge>()
    when (byteState) {
        ByteState.BYTE -> {
            // A countOfBytes of 3 gives N_BYTE carrying 3, while a count of 1 or 0 gives a plain
            // BYTE badge.
            if (countOfBytes > 1) {
                badges.add(Badge(Badge.BadgeType.N_BYTE, countOfBytes))
            } else {
                badges.add(Badge(Badge.BadgeType.BYTE))
            }
        }

        ByteState.HANGING_BYTE -> {
            badges.add(Badge(Badge.BadgeType.HANGING_BYTE))
        }

        ByteState.NOT_BYTE -> {}
    }

    val combinations = playersPoints
        .flatMap { it.combinations ?: emptyList() }
    // One rejected combination among all players is enough, and any number of them still adds only
    // one REJECTED_COMBINATIONS badge.
    val rejectedCombination = combinations
        .filterByCombinationState(CombinationState.REJECTED)
        .any()
    if (rejectedCombination) {
        badges.add(Badge(Badge.BadgeType.REJECTED_COMBINATIONS))
    }

    // A null gameWinner adds nothing. An empty list adds WINNER, because all returns true when
    // there are no elements.
    gameWinner?.let { win ->
        if (win.all { containsPlayer(it) }) {
            badges.add(Badge(Badge.BadgeType.WINNER))
        }
    }
    return badges
}
