/*
 * Scene serialized as EARN_POINTS_CLIENT, giving one player their own card numbers but only counts
 * for others.
 */
package game.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EARN_POINTS_CLIENT")
data class EarnPointsClientSceneDto(
    val playerCards: List<Int>,
    val otherPlayersCardsCount: Map<PlayerId, Int>,
    val combinations: List<CombinationDto>? = null,
    val frezaCard: Int? = null,
    val whoPutCardFirstPlayerId: PlayerId,
): SceneDto()
