/*
 * Serializable record keyed by player id, pairing earned card points with a list of stateful
 * combinations.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import kotlinx.serialization.Serializable

@Serializable
data class PointViewModelDto(
    val playerId: String,
    val earnedCardsPoints: Int,
    val combinations: List<StatefulCombinationDto>
)
