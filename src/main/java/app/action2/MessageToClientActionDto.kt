/*
 * Serializable ToClientActionDto carrying one chat message, written with type name "msg".
 */
package app.action2

import app.dto2.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("msg")
data class MessageToClientActionDto(
    val message: MessageDto
) : ToClientActionDto()
