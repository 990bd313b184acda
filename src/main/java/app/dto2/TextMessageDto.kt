/*
 * Holds a plain text chat message together with its sender's user info.
 */
package app.dto2

import app.player.dto.GameUserInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the type tag TEXT, which stays the same if the class is renamed.
 */
@Serializable
@SerialName("TEXT")
data class TextMessageDto(
    override val id: String,
    override val createdAt: String,
    val message: String,
    val userInfo: GameUserInfoDto,
) : MessageDto()
