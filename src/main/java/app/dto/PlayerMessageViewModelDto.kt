/*
 * Wraps a single message for a player so it is encoded under its own fixed serial name.
 */
package app.dto

import app.dto2.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerMessageViewModelDto")
data class PlayerMessageViewModelDto(val message: MessageDto)
