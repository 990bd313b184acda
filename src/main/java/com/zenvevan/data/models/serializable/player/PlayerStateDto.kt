/*
 * Serializable player state without connection status. Because tag defaults to null,
 * kotlinx.serialization accepts input that omits it.
 */
package com.zenvevan.data.models.serializable.player

import com.zenvevan.data.models.player.PlayerState
import kotlinx.serialization.Serializable

@Serializable
data class PlayerStateDto(
    val startFromTime: Long,
    val state: PlayerState.PlayerWaitingState,
    val ready: Boolean,
    val tag: String? = null
)
