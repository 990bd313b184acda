/*
 * Wraps one required combinations list for serialization. Having no default, input lacking that
 * field fails to decode.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.Serializable

@Serializable
data class CombinationsViewModelDto(
    val combinations: List<CombinationLiteDto>
)
