/*
 * Serializable player record pairing an index and player id with a Long start time and a waiting
 * state.
 */
package com.fennelio.logic.client.data.models.serializable

import com.zenvevan.data.models.player.PlayerState
import kotlinx.serialization.Serializable

@Serializable
data class PlayerStateViewModelDto(
    val index: Int,
    val playerId: String,
    val startFromTime: Long,
    val state: PlayerState.PlayerWaitingState
)
