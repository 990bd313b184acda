/*
 * Tells clients that a player has put down a card.
 */
package app.action2

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "card"; the next-turn player and the combinations are optional and default to null.
 */
@Serializable
@SerialName("card")
data class PutCardToClientActionDto(
    val playerId: String,
    val card: Int,
    val nextTurnPlayerId: String? = null,
    val combinations: List<CombinationDto>? = null
) : ToClientActionDto()
