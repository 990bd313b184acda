/*
 * Serializable message telling a client the game is over and why, under serial name "finish".
 */
package app.action2

import game.reason.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("finish")
data class FinishGameToClientActionDto(val reason: TerminationGameReason) : ToClientActionDto()
