/*
 * Serializable MechanicActionDto wrapping a list of winner combinations, written with the
 * polymorphic type name "winner_combination".
 */
package app.action2

import app.combination.dto.WinnerCombinationsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("winner_combination")
data class WinnerCombinationsMechanicActionDto(
    val winnerCombinations: List<WinnerCombinationsDto>
) : MechanicActionDto()
