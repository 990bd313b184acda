/*
 * Mechanic action that restarts the game, serialized as "restart" and carrying the reason.
 */
package app.action2

import game.reason.RestartGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("restart")
data class RestartGameMechanicActionDto(val reason:RestartGameReason) : MechanicActionDto()
