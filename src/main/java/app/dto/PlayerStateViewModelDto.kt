/*
 * Describes one player's waiting state, with optional timing values and a tag kept as plain
 * strings.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerState

/**
 * The fixed serial name keeps the encoded type name separate from this class's Kotlin package;
 * only playerId and state are required.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerStateViewModelDto")
data class PlayerStateViewModelDto(
    val playerId: String,
    val startFromTime: String? = null,
    val playerTurnTimeout: String? = null,
    val waitPlayerUntilTime: String? = null,
    val tag: String? = null,
    val state: PlayerState.PlayerWaitingState
)
