package app.combination2

import app.combination.CombinationType
import messages.PlayerMessage
import model.GameUserInfo
import vn.c_2

data class AnnouncedCombinationMessage(
    val combinationTypes: List<CombinationType>,
    override val id: String,
    override val userInfo: GameUserInfo,
    override val isShowing: Boolean,
    override val createdAt: c_2
) : PlayerMessage {
    /**
     * Fixed to false for every announcement, whatever the other fields hold.
     */
    override val isReady: Boolean
        get() = false
}
