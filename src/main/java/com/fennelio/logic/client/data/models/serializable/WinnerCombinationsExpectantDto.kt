/*
 * Wraps a list of winner combinations and a finished flag as a serializable ExpectantDto subtype.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.data.models.serializable.table.combinations.WinnerCombinationsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName makes "winnerCombinations" the serialized type name, not the class name.
 */
@Serializable
@SerialName("winnerCombinations")
data class WinnerCombinationsExpectantDto(
    val winnerCombinations: List<WinnerCombinationsDto>,
    override val isFinished: Boolean
) : ExpectantDto()
