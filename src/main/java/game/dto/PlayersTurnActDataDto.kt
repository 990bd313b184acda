/*
 * Scene data tagged PLAYER_TURN for kotlinx serialization, carrying the ids of players whose turn
 * it is and optional combination lists grouped by string key.
 */
package game.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_TURN")
data class PlayersTurnActDataDto(
    val playerTurnIds: List<String>,
    val updatedCombinations: Map<String, List<CombinationDto>>? = null,
) : SceneData()
