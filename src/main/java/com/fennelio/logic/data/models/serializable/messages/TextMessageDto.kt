/*
 * Carries a text message and its user's info as a MessageDto subtype, tagged "TEXT" when
 * serialized polymorphically.
 */
package com.fennelio.logic.data.models.serializable.messages

import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("TEXT")
data class TextMessageDto(
    val message: String,
    val userInfo: GameUserInfoDto
): MessageDto()
