/*
 * Holds point rows for one or more players sharing a ByteState and sums single fields across those
 * rows.
 */
package game.points

import model.PlayerIdentity
import player.state.ByteState

data class PointsCell(val playersPoints: List<PlayerPointsCell>, val byteState: ByteState) : PlayerIdentity {

    /**
     * Identity comes from the first row, so an empty list makes this throw NoSuchElementException.
     */
    override val playerId: String
        get() = playersPoints.first().playerId

    fun containsPlayer(playerId: String): Boolean {
        return playersPoints.any { it.playerId == playerId }
    }

    /**
     * Sums beforeEarnedPoints over every row, e.g. rows with 5 and 7 give 12.
     */
    fun getTotalPoints(): Int {
        return playersPoints.sumBy { it.beforeEarnedPoints }
    }

    fun getTotalBribes(): Int {
        return playersPoints.sumBy { it.earnedCardsPoints }
    }

    fun getTotalCards(): Int {
        return playersPoints.sumBy { it.finalGamePoints }
    }

    fun getTotalBonus(): Int {
        return playersPoints.sumBy { it.finalPartyPoints }
    }

}
