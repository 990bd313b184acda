/*
 * Groups several players' point cells under one shared byteState. Totals are sums over the cells,
 * and membership is checked by playerId.
 */
package com.fennelio.logic.data.models.player.points

import com.fennelio.logic.data.models.player.state.ByteState
import com.zenvevan.data.models.player.PlayerIdContract

data class PointsCell(
    val playersPoints: List<PlayerPointsCell>,
    val byteState: ByteState
) : PlayerIdContract {

    /**
     * Uses the first cell's id, so an empty list throws NoSuchElementException.
     */
    override val playerId: String
        get() = playersPoints.first().playerId

    fun containsPlayer(playerId: String): Boolean {
        return playersPoints.any { it.playerId == playerId }
    }

    val beforeEarnedPoints: Int
        get() = playersPoints.sumOf { it.beforeEarnedPoints }
    val finalGamePoints: Int
        get() = playersPoints.sumOf { it.finalGamePoints }
    val finalPartyPoints: Int
        get() = playersPoints.sumOf { it.finalPartyPoints }
}
