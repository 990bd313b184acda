/*
 * Extends a combination with its state, points, player number and reason, and ranks each type by a
 * fixed priority that the comparators in this package sort by. Nullable numbers are read through
 * getters that fall back to zero. A companion computes how far a player sits after the game
 * creator in turn order.
 */
package app.combination

import cards2.GameCard
import fennelio.game.CreatorAwarePlayer
import fennelio.game.findOnlyGameCreator
import logging.Logger
import util.getNextCyclic

data class CombinationDetails(
    override val id: String,
    override val type: CombinationType,
    val state: CombinationState,
    override val cards: List<GameCard>?,
    val points: Int?,
    val numberOfPlayer: Int?,
    val reason: String?,
) : CombinationModel {

    /**
     * Covers every type without an else branch, from BELLA at 0 to BONUS_HANGING_BYTE at 10;
     * comparePriority puts the higher number first.
     */
    fun getPriority() = when (type) {
        CombinationType.BELLA -> 0
        CombinationType.TERZ -> 1
        CombinationType.FIFTY -> 2
        CombinationType.FENNELIO -> 3
        CombinationType.SEVEN_TRUMP -> 4
        CombinationType.FOUR_SEVENS -> 5
        CombinationType.FINE_NO_BRIBES -> 6
        CombinationType.FINE_THIRD_BYTE -> 7
        CombinationType.BONUS_LAST_BRIBE -> 8
        CombinationType.BONUS_AFTER_PLAYER_BYTE -> 9
        CombinationType.BONUS_HANGING_BYTE -> 10
    }

    fun getPointsOrZero(): Int {
        return points ?: 0
    }

    /**
     * Logs a warning when points is null, but still returns the player number, or 0 when that is
     * absent.
     */
    fun getPlayerCountOrZero(logger: Logger): Int {
        if (points == null) {
            logger.warn("CombinationDetails", "points can't be null for combination $this")
        }
        return numberOfPlayer ?: 0
    }

    override fun toString(): String {
        return "CombinationDetails(type=$type, state=$state, points=$points, cards=${cards?.map { it.toString() }}, " +
            "reason=$reason, numberOfPlayer=$numberOfPlayer, priority=${getPriority()})"
    }

    companion object TurnOrder {
        // Counts how many steps after the first player the given player comes
        fun seatDistance(playerId: String, firstPlayerId: String, playerIds: List<String>): Int {
            // Starts one seat past the first player at distance 0, so with [A, B, C] and first A,
            // B gives 0, C gives 1 and A itself gives 2.
            var cursor = getNextCyclic(playerIds, playerIds.indexOf(firstPlayerId))
            var distance = 0
            while (cursor != playerId) {
                cursor = getNextCyclic(playerIds, playerIds.indexOf(cursor))
                distance++
            }
            return distance
        }

        fun seatDistanceFor(playerId: String, players: List<CreatorAwarePlayer>): Int {
            return seatDistance(playerId, players.findOnlyGameCreator().playerId, players.map { it.playerId })
        }
    }

}
