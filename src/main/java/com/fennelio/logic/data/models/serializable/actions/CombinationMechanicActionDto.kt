/*
 * Holds a player's stateful combinations as a mechanic action.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import kotlinx.serialization.Serializable

@Serializable
data class CombinationMechanicActionDto(
    val playerId: String,
    val combinations: List<StatefulCombinationDto>
) : MechanicActionDto()
