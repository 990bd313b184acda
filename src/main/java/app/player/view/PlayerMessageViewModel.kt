/*
 * Wraps a single Message as a player view model.
 */
package app.player.view

import messages.Message

data class PlayerMessageViewModel(
    val message: Message,
)
