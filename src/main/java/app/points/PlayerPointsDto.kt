/*
 * Serializable record of a player's earned points; combinations and earnedCards default to null,
 * so decoding accepts input without them.
 */
package app.points

import app.combination.dto.CombinationDetailsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.points.PlayerPointsDto")
data class PlayerPointsDto(
    val earnedPoints: Int,
    val combinations: List<CombinationDetailsDto>? = null,
    val earnedCards: List<Int>? = null
)
