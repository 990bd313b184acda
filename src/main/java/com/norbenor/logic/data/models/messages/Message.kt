/*
 * Base for messages whose subclasses supply type(); isUserMessage is true for PHRASE,
 * COMBINATIONS, WINNER_COMBINATIONS and TEXT, so only POINTS counts as not a user message.
 */
package com.norbenor.logic.data.models.messages

abstract class Message(var isShowing: Boolean = true, val isEmpty: Boolean = false) {
    val isUserMessage: Boolean
        get() = (type() == MessageType.PHRASE
                || type() == MessageType.COMBINATIONS
                || type() == MessageType.WINNER_COMBINATIONS
                || type() == MessageType.TEXT)

    abstract fun type(): MessageType

    enum class MessageType {
        PHRASE, TEXT, POINTS, WINNER_COMBINATIONS, COMBINATIONS
    }
}
