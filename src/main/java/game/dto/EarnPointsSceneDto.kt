/*
 * Scene serialized as EARN_POINTS with every player's full card list keyed by id, extending
 * SealedDto directly.
 */
package game.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("EARN_POINTS")
data class EarnPointsSceneDto(
    val playersCards: Map<PlayerId, List<Int>>,
    val combinations: Map<PlayerId, List<CombinationDto>>? = null,
    val frezaCard: Int? = null,
    val whoPutCardFirstPlayerId: PlayerId,
): SealedDto()
