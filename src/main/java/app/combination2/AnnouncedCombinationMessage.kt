/*
 * Wraps the combination types a player announced into a PlayerMessage whose player is the stored
 * userInfo.
 */
package app.combination2

import app.combination.CombinationType
import messages.PlayerMessage
import model.GameUserInfo
import timing.Timestamp

data class AnnouncedCombinationMessage(
    val combinationTypes: List<CombinationType>,
    override val id: String,
    val userInfo: GameUserInfo,
    override val isShowing: Boolean,
    override val createdAt: Timestamp
) : PlayerMessage {
    override val player: GameUserInfo
        get() = userInfo
    /**
     * Fixed at false, so this message never marks its player as ready.
     */
    override val isReady: Boolean
        get() = false
}
