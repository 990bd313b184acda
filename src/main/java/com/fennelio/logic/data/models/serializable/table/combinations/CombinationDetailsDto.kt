/*
 * Serializable full view of one combination, with type, state and points always present.
 */
package com.fennelio.logic.data.models.serializable.table.combinations

import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.CombinationType
import kotlinx.serialization.Serializable

/**
 * Cards, reason and numberOfPlayer default to null, so decoding still succeeds when they are
 * absent.
 */
@Serializable
data class CombinationDetailsDto(
    val type: CombinationType,
    val state: CombinationState,
    val points: Int,
    val cards: List<Int>? = null,
    val reason: String? = null,
    val numberOfPlayer: Int? = null
)
