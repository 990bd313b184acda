/*
 * Serializable client act payload holding player turn IDs and lightweight combination entries,
 * which kotlinx serialization identifies by the serial name COMBINATION.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("COMBINATION")
data class CombinationActDataDto(
    val playerTurnIds: List<String>,
    val combinations: List<CombinationLiteDto>
) : ClientActDataDto
