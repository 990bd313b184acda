/*
 * Serializable per-player view state in which only userInfo is required; every other field
 * defaults to null, so incoming data that omits any of them still decodes.
 */
package app.dto

import app.player.dto.GameUserInfoDto
import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerViewModelDto")
data class PlayerViewModelDto(
    val userInfo: GameUserInfoDto,
    val selectedSuit: Suit? = null,
    val isShuffleCards: Boolean? = null,
    val isCurrentPlayer: Boolean? = null,
    val isGameCreator: Boolean? = null,
    val points: Int? = null,
)
