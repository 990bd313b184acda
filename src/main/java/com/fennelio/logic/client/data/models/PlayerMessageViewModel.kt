/*
 * Links a player id to that player's message, which may be null.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.messages.Message

data class PlayerMessageViewModel(
    val playerId: String,
    val message: Message?
)
