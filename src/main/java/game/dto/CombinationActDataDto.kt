/*
 * Act payload serialized under the name COMBINATION, carrying player turn ids and combinations.
 */
package game.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("COMBINATION")
data class CombinationActDataDto(
    val playerTurnIds: List<String>,
    val combinations: List<CombinationDto>,
): ActDataDto()
