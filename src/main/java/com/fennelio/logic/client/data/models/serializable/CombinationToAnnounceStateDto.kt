/*
 * Holds the combinations to announce plus accepted and declined lists. The latter two default to
 * null, so decoding succeeds when they are absent.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.Serializable

@Serializable
data class CombinationToAnnounceStateDto(
    val combinations: List<CombinationLiteDto>,
    val acceptedCombinations: List<CombinationLiteDto>? = null,
    val declinedCombinations: List<CombinationLiteDto>? = null,
)
