/*
 * Wraps a keyed phrase from a player as a PlayerMessage, with player returning userInfo.
 */
package chat.message

import messages.PlayerMessage
import model.GameUserInfo
import timing.Timestamp

data class PhraseMessage(
	val key: String,
	override val id: String,
	val userInfo: GameUserInfo,
	override val isShowing: Boolean,
	override val createdAt: Timestamp,
): PlayerMessage {

	override val player: GameUserInfo
		get() = userInfo
	/**
	 * The four listed keys report not ready; any other key, such as "42", reports ready.
	 */
	override val isReady: Boolean
		get() = when(key) {
			"1000", "1002", "1001", "1003" -> false
			else -> true
		}
}
