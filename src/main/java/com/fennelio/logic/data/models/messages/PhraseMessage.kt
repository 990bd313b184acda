/*
 * A user message that sends a predefined phrase by its numeric code, typed PHRASE.
 */
package com.fennelio.logic.data.models.messages

import com.zenvevan.data.models.player.GameUserInfo
import com.fennelio.logic.data.models.messages.Message.MessageType

data class PhraseMessage constructor(
    @property:PhraseType val phraseType: Int,
    override val userInfo: GameUserInfo,
    override val isMine: Boolean,
    override var isShowing: Boolean = true
): UserMessage {
    override val type: MessageType
        get() = MessageType.PHRASE

}
