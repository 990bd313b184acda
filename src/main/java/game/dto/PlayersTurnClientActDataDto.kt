/*
 * Variant tagged PLAYER_TURN_CLIENT with the same turn ids but one flat combination list instead
 * of a keyed map; the list becomes null when absent from input.
 */
package game.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_TURN_CLIENT")
data class PlayersTurnClientActDataDto(
    val playerTurnIds: List<String>,
    val updatedCombinations: List<CombinationDto>? = null,
) : ActDataDto()
