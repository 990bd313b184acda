/*
 * Defines the shared shape of game messages. Each implementation fixes its own MessageType, and
 * the derived flags group those types into overlapping categories so callers can filter messages
 * without matching every type.
 */
package com.fennelio.logic.data.models.messages

import kotlinx.serialization.Serializable

interface Message {

    @Serializable
    enum class MessageType {
        PHRASE,
        TEXT,
        POINTS,
        WINNER_COMBINATIONS,
        COMBINATIONS,
        VALIDATION,
        DEPLOY
    }


    /**
     * String names that match each MessageType entry, for places that need a compile-time constant
     * rather than an enum value.
     */
    companion object {
        const val POINTS_MESSAGE_TYPE = "POINTS"
        const val PHRASE_MESSAGE_TYPE = "PHRASE"
        const val TEXT_MESSAGE_TYPE = "TEXT"
        const val WINNER_COMBINATIONS_MESSAGE_TYPE = "WINNER_COMBINATIONS"
        const val COMBINATIONS_MESSAGE_TYPE = "COMBINATIONS"
        const val VALIDATION_MESSAGE_TYPE = "VALIDATION"
        const val DEPLOY_MESSAGE_TYPE = "DEPLOY"
    }

    val type: MessageType

    val isInfoMessage: Boolean
        get() = type == MessageType.DEPLOY || type == MessageType.VALIDATION

    val isPhraseMessage: Boolean
        get() = type == MessageType.PHRASE || type == MessageType.TEXT

    /**
     * Unlike isPhraseMessage, this also counts COMBINATIONS; WINNER_COMBINATIONS counts as a user
     * message but not as text.
     */
    val isTextMessage: Boolean
        get() = type == MessageType.PHRASE || type == MessageType.COMBINATIONS || type == MessageType.TEXT

    val isUserMessage: Boolean
        get() = type == MessageType.PHRASE || type == MessageType.WINNER_COMBINATIONS || type == MessageType.COMBINATIONS || type == MessageType.TEXT

    /**
     * Mutable so a message can be hidden after it is created; the data-class implementations
     * default it to true.
     */
    var isShowing: Boolean
}
