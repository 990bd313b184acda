/*
 * Client-bound action carrying only the reason a game restarts.
 */
package app.action2

import game.reason.RestartGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized with the "restart" discriminator.
 */
@Serializable
@SerialName("restart")
data class RestartGameToClientActionDto(
    val reason: RestartGameReason,
) : ToClientActionDto()
