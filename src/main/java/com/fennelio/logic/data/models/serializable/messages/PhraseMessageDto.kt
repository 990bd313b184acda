/*
 * Holds a phrase message with an integer phrase type and the associated player's user info, tagged
 * PHRASE when encoded polymorphically.
 */
package com.fennelio.logic.data.models.serializable.messages

import com.zenvevan.data.models.serializable.player.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PHRASE")
data class PhraseMessageDto(
    val phraseType: Int,
    val userInfo: GameUserInfoDto,
) : MessageDto()
