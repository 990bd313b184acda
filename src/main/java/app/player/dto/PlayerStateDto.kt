/*
 * Serializable snapshot of a player's waiting state and readiness, with optional timing strings, a
 * tag and a nested connection DTO.
 */
package app.player.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerState

/**
 * Only state and ready have no defaults, so input that lacks either fails to decode, while every
 * other missing field decodes to null.
 */
@Serializable
@SerialName("com.zenvevan.data.models.serializable.player.PlayerStateDto")
data class PlayerStateDto constructor(
    val startFromTime: Long? = null,
    val startFrom: String? = null,
    val playerTurnTimeout: String? = null,
    val waitPlayerUntilTime: String? = null,
    val state: PlayerState.PlayerWaitingState,
    val ready: Boolean,
    val tag: String? = null,
    val connection: PlayerConnectionDto? = null
)
