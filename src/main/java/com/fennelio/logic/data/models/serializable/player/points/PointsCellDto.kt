/*
 * Serializable record pairing a list of per-player point cells with one ByteState value.
 */
package com.fennelio.logic.data.models.serializable.player.points

import com.fennelio.logic.data.models.player.state.ByteState
import kotlinx.serialization.Serializable

@Serializable
data class PointsCellDto(
    val playersPoints: List<PlayerPointsCellDto>,
    val byteState: ByteState
)
