/*
 * Serializable pairing of a reason string with a PlayerCombinationsDto; both fields have no
 * default, so both are required when decoding.
 */
package com.fennelio.logic.data.models.serializable.table.combinations

import kotlinx.serialization.Serializable

@Serializable
data class WinnerCombinationsDto(
    val reason: String,
    val playerCombinations: PlayerCombinationsDto,
)
