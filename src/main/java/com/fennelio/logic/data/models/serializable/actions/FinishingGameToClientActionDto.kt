/*
 * Game-end action sent to the client; its serial name "finishing" identifies this subclass of
 * ToClientActionDto when serialized.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("finishing")
data class FinishingGameToClientActionDto(
    val reason: TerminationGameReason
) : ToClientActionDto()
