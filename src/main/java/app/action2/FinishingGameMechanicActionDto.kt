/*
 * Serializable mechanic action recording that the game is finishing, with its reason, named
 * "finishing".
 */
package app.action2

import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("finishing")
data class FinishingGameMechanicActionDto(val reason: TerminationGameReason) : MechanicActionDto()
