/*
 * A serializable action that delivers one message to a client.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.messages.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "msg" when serialized polymorphically as a ToClientActionDto.
 */
@Serializable
@SerialName("msg")
data class MessageToClientActionDto(
    val message: MessageDto
): ToClientActionDto()
