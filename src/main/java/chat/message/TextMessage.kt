/*
 * Carries free text from a player as a PlayerMessage, with player returning userInfo.
 */
package chat.message

import messages.PlayerMessage
import model.GameUserInfo
import timing.Timestamp

data class TextMessage(
	val message: String,
	override val id: String,
	val userInfo: GameUserInfo,
	override val isShowing: Boolean,
	override val createdAt: Timestamp,
	): PlayerMessage {

	override val player: GameUserInfo
		get() = userInfo
	/**
	 * Always false, whatever the message text.
	 */
	override val isReady: Boolean
		get() = false
	}
