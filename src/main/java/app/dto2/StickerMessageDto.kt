/*
 * Describes a sticker message sent by a user and referenced by its url.
 */
package app.dto2

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName sets the type tag written when this is serialized as a MessageDto.
 */
@Serializable
@SerialName("STICKER")
data class StickerMessageDto(
    val url: String,
    override val id: String,
    val userInfo: GameUserInfoDto,
    override val createdAt: String,
) : MessageDto()
