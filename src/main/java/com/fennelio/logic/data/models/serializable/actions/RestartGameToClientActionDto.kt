/*
 * Serializable instruction sent to the client to restart the game, carrying a RestartGameReason.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.RestartGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name used as the type discriminator when encoded polymorphically.
 */
@SerialName("restart")
@Serializable
data class RestartGameToClientActionDto(
    val reason: RestartGameReason
) : ToClientActionDto()
