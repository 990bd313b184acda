/*
 * Pairs a player's id with their current state and profile info.
 */
package com.zenvevan.data.models.player

interface Player : PlayerIdContract {
    val state: PlayerState
    val userInfo: GameUserInfo
}
