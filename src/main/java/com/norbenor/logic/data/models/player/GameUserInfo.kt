/*
 * Immutable record of a player's id, name and avatar URL, compared by value.
 */
package com.norbenor.logic.data.models.player

data class GameUserInfo(
    val playerId: String,
    val name: String,
    val avatarUrl: String
)
