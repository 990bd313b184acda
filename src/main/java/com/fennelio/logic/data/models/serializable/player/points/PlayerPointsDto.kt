package com.fennelio.logic.data.models.serializable.player.points

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationDetailsDto
import kotlinx.serialization.Serializable

/**
 * A serializable representation of a player's points.
 */
@Serializable
data class PlayerPointsDto(
    val earnedPoints: Int,
    val combinations: List<CombinationDetailsDto> = emptyList(),
    val earnedCards: List<Int> = emptyList()
)
