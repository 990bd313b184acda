/*
 * Client chat action from a player, serialized as "msg"; message, phrase and sticker URL may each
 * be null.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("msg")
data class MessageFromClientActionDto(
    override val playerId: String,
    val message: String? = null,
    val phrase: String? = null,
    val stickerUrl: String? = null
) : FromClientActionDto()
