/*
 * Adds the sender's GameUserInfo and an isMine flag to Message.
 */
package com.fennelio.logic.data.models.messages

import com.zenvevan.data.models.player.GameUserInfo

interface UserMessage : Message {
    val userInfo: GameUserInfo
    val isMine: Boolean
}
