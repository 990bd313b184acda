/*
 * Carries a sticker URL from a player as a PlayerMessage, with player returning userInfo.
 */
package chat.message

import messages.PlayerMessage
import model.GameUserInfo
import timing.Timestamp

data class StickerMessage(
	val url: String,
	override val id: String,
	val userInfo: GameUserInfo,
	override val isShowing: Boolean,
	override val createdAt: Timestamp,
): PlayerMessage {

	override val player: GameUserInfo
		get() = userInfo
	/**
	 * Every sticker reports ready, whatever its url.
	 */
	override val isReady: Boolean
		get() = true
}
