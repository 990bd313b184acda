/*
 * Per-player view data combining user info, suit choice, turn flags and points.
 */
package app.player.view

import cards2.Suit
import fennelio.game.CreatorAwarePlayer
import model.GameUserInfo
import model.PlayerIdentity

data class PlayerViewModel(
    val userInfo: GameUserInfo,
    val selectedSuit: Suit?,
    val isShuffleCards: Boolean,
    val isCurrentPlayer: Boolean,
    override val isGameCreator: Boolean,
    val points: Int,
) : PlayerIdentity, CreatorAwarePlayer {

    /**
     * The id is derived from userInfo, so the two can never differ.
     */
    override val playerId: String
        get() = userInfo.playerId
}
