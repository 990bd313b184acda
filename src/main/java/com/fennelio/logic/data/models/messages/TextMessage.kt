/*
 * A user message carrying free chat text from a player, typed TEXT and shown by default.
 */
package com.fennelio.logic.data.models.messages

import com.zenvevan.data.models.player.GameUserInfo
import com.fennelio.logic.data.models.messages.Message.MessageType

data class TextMessage constructor(
    val message: String,
    override val userInfo: GameUserInfo,
    override val isMine: Boolean,
    override var isShowing: Boolean = true
): UserMessage {

    override val type: MessageType
        get() = MessageType.TEXT
}
