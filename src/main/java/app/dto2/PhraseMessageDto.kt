/*
 * Message variant tagged PHRASE in polymorphic JSON; phraseType and key default to null, so input
 * may omit them.
 */
package app.dto2

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PHRASE")
data class PhraseMessageDto(
    val phraseType: Int? = null,
    val key: String? = null,
    override val id: String,
    val userInfo: GameUserInfoDto,
    override val createdAt: String,
) : MessageDto()
