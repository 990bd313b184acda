/*
 * Holds one player's display state for the client: seat index, user info, flags for suit choice,
 * shuffling and current turn, and points.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.player.GameUserInfo
import com.zenvevan.data.models.player.PlayerIndexContract

data class PlayerViewModel(
    override val index: Int,
    val userInfo: GameUserInfo,
    val isChoseSuit: Boolean,
    val isShuffleCards: Boolean,
    val isCurrentPlayer: Boolean,
    val points: Int
) : PlayerIndexContract {
    /**
     * Read from userInfo on every access, so it always matches the wrapped user info.
     */
    override val playerId: String get() = userInfo.playerId
}
