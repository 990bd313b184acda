/*
 * Serializable reduced combination: only its type plus an optional card list defaulting to null.
 */
package com.fennelio.logic.data.models.serializable.table.combinations

import com.fennelio.logic.data.models.table.combinations.CombinationType
import kotlinx.serialization.Serializable

@Serializable
data class CombinationLiteDto(
    val type: CombinationType,
    val cards: List<Int>? = null,
)
