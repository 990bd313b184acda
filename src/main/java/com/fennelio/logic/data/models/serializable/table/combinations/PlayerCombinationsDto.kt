/*
 * Serializable grouping of detailed combinations under the player id string they belong to.
 */
package com.fennelio.logic.data.models.serializable.table.combinations

import kotlinx.serialization.Serializable

@Serializable
data class PlayerCombinationsDto(
    val playerId: String,
    val combinations: List<CombinationDetailsDto>
)
