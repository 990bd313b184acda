/*
 * Serializable wrapper around a single mutable list of combinations, encoded under a fully
 * qualified serial name.
 */
package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CombinationsViewModelDto")
class CombinationsViewModelDto(
    val combinations: MutableList<CombinationDto>,
)
