/*
 * Serializable player identity record. Keys missing from the input decode to the defaults, so only
 * playerId and name are required.
 */
package app.player.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.data.models.serializable.player.GameUserInfoDto")
data class GameUserInfoDto(
    val playerId: String,
    val name: String,
    val avatarUrl: String? = null,
    val isBot: Boolean? = false,
    val initialLuckyFactor: Float? = null,
)
