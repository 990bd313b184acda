/*
 * Serializable polymorphic action payload registered under the name "card", recording a card put
 * by the current-turn player, with an optional next player and combinations.
 */
package app.action2

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("card")
data class PutCardMechanicActionDto(
    val currentTurnPlayerId: String,
    val card: Int,
    val nextTurnPlayerId: String? = null,
    val combinations: List<CombinationDto>? = null
): MechanicActionDto()
