/*
 * MechanicActionDto subtype carrying winner combinations; without @SerialName, kotlinx uses its
 * fully qualified class name as its polymorphic type tag.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.WinnerCombinationsDto
import kotlinx.serialization.Serializable

@Serializable
data class WinnerCombinationsMechanicActionDto(
    val winnerCombinations: List<WinnerCombinationsDto>
) : MechanicActionDto()
