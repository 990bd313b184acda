/*
 * Carries one player's full snapshot (user info, state, options, card ids, hand and points) as a
 * serializable value.
 */
package clientdto

import app.hand.PlayerHandDto
import app.player.dto.PlayerStateDto
import app.player.dto.GameUserInfoDto
import app.points.PlayerPointsDto
import player.options.PlayerOptionsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this type is encoded polymorphically, the explicit serial name is written as its type
 * identifier instead of the Kotlin class path.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.FennelioPlayerDto")
data class FennelioPlayerDto(
    val userInfo: GameUserInfoDto,
    val state: PlayerStateDto,
    val options: PlayerOptionsDto,
    val cards: List<Int>,
    val hand: PlayerHandDto,
    val points: PlayerPointsDto,
)
