/*
 * Client-bound action carrying the same winner combinations list as the mechanic action.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.WinnerCombinationsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * winComb is the type tag written when this subtype is serialized polymorphically.
 */
@Serializable
@SerialName("winComb")
data class WinnerCombinationsToClientActionDto(
    val winnerCombinations: List<WinnerCombinationsDto>
) : ToClientActionDto()
