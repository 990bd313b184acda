/*
 * Serializable view model holding a message list plus per-player message entries.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.messages.MessageDto
import kotlinx.serialization.Serializable

@Serializable
data class MessagesViewModelDto (
    val playersMessages : List<PlayerMessageViewModelDto>,
    val messages : List<MessageDto>
) {
    /**
     * A player's message is nullable, so an entry may carry none.
     */
    @Serializable
    data class PlayerMessageViewModelDto(val playerId: String, val message: MessageDto?)
}
