/*
 * Sealed serializable base; subclasses' serial names become the type discriminator when encoded
 * polymorphically.
 */
package app.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.messages.MessageDto")
sealed class MessageDto {
    abstract val id: String
    abstract val createdAt: String
}
