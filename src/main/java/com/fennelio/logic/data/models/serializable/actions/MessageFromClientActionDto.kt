/*
 * A serializable action in which the player identified by playerId sends a chat message.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.messages.MessageDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization tags this subtype as "msg".
 */
@Serializable
@SerialName("msg")
data class MessageFromClientActionDto(
    override val playerId: String,
    val message: MessageDto
): FromClientActionDto()
