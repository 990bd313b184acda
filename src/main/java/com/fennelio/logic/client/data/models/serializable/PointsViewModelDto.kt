/*
 * Holds a points view as one kotlinx-serializable value: player and point lists, a ByteState,
 * badges and three integer point totals.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.client.data.models.Badge
import com.fennelio.logic.data.models.player.state.ByteState
import kotlinx.serialization.Serializable

@Serializable
data class PointsViewModelDto(
    val players: List<PlayerViewModelDto>,
    val points: List<PointViewModelDto>,
    val byteState: ByteState,
    val beforeEarnedPoints: Int,
    val badges: List<Badge>,
    val finalPartyPoints: Int,
    val finalGamePoints: Int
)
