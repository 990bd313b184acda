/*
 * Mechanic action wrapping a MessageDto, serialized under the "message" tag.
 */
package app.action2

import app.dto2.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("message")
data class MessageMechanicActionDto(val message: MessageDto) : MechanicActionDto()
