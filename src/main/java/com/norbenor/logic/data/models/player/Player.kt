/*
 * Contract pairing a possibly null player id with a PlayerState and GameUserInfo.
 */
package com.norbenor.logic.data.models.player

import com.norbenor.logic.data.models.player.state.PlayerState

interface Player {
    val playerId: String?
    val playerState: PlayerState
    val userInfo: GameUserInfo
}
