/*
 * Serializable form of a player's identity, with all three fields required as non-null strings.
 */
package com.zenvevan.data.models.serializable.player

import kotlinx.serialization.Serializable

@Serializable
data class GameUserInfoDto(
    val playerId: String,
    val name: String,
    val avatarUrl: String
)
