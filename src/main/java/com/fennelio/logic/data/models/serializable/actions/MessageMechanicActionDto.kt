/*
 * A serializable mechanic action carrying one message.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.messages.MessageDto
import kotlinx.serialization.Serializable

@Serializable
data class MessageMechanicActionDto(
    val message: MessageDto
): MechanicActionDto()
