/*
 * Serializable client-bound message, tagged "finishing" for polymorphic decoding, that carries why
 * the game terminated.
 */
package app.action2

import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("finishing")
data class FinishingGameToClientActionDto(
    val reason: TerminationGameReason,
) : ToClientActionDto()
