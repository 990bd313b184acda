/*
 * Serializable snapshot of a game's lifecycle, holding its state, an optional termination reason
 * and error state, and a finished flag.
 */
package app.dto

import app.config.GameLifecycleState
import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name identifies this type when encoded.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.GameLifecycleViewModelDto")
data class GameLifecycleViewModelDto(
    val state: GameLifecycleState,
    val reason: TerminationGameReason? = null,
    val errorState: ErrorStateDto? = null,
    val isGameFinished: Boolean
)
