/*
 * Carries the list of combination types a player declared, wrapped as a user message with the
 * sender's info. Its type is fixed to COMBINATIONS, and it starts visible unless the caller passes
 * false.
 */
package com.fennelio.logic.data.models.messages

import com.fennelio.logic.data.models.table.combinations.CombinationType
import com.zenvevan.data.models.player.GameUserInfo
import com.fennelio.logic.data.models.messages.Message.MessageType

data class CombinationMessage constructor(
    val combinationTypes: List<CombinationType>,
    override val userInfo: GameUserInfo,
    override val isMine: Boolean,
    override var isShowing: Boolean = true
): UserMessage {
    override val type: MessageType
        get() = MessageType.COMBINATIONS
}
