/*
 * Groups per-player message entries with a separate list of messages.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.messages.Message

data class MessagesViewModel(
    val playersMessages: List<PlayerMessageViewModel>,
    val messages: List<Message>
)
