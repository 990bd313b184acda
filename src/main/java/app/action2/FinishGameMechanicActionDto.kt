/*
 * Mechanic action ending a game, carrying its termination reason and serialized under the "finish"
 * tag.
 */
package app.action2

import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("finish")
data class FinishGameMechanicActionDto(
    val reason: TerminationGameReason
) : MechanicActionDto()
