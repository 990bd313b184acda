/*
 * Serializable ToClientActionDto holding the same list type as WinnerCombinationsMechanicActionDto
 * but written under the shorter type name "winComb".
 */
package app.action2

import app.combination.dto.WinnerCombinationsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("winComb")
data class WinnerCombinationsToClientActionDto(
    @get:JvmName("getWinnerCombinations")
    val winnerCombinations: List<WinnerCombinationsDto>
) : ToClientActionDto()
