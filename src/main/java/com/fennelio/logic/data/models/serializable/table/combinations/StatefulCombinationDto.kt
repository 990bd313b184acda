/*
 * Serializable record of one combination's type, state and points, plus an optional list of card
 * integers.
 */
package com.fennelio.logic.data.models.serializable.table.combinations

import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.CombinationType
import kotlinx.serialization.Serializable

/**
 * cards defaults to null, so input lacking that field still decodes.
 */
@Serializable
data class StatefulCombinationDto(
    val type: CombinationType,
    val state: CombinationState,
    val points: Int,
    val cards: List<Int>? = null,
)
