/*
 * Expectant carrying an identifier, the offered winner combinations and an optional acceptance
 * flag defaulting to null.
 */
package app.dto

import app.combination.dto.WinnerCombinationsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This serial name acts as the type tag when encoded polymorphically as an ExpectantDto.
 */
@Serializable
@SerialName("winnerCombinations")
data class WinnerCombinationsExpectantDto(
    val id: String,
    val winnerCombinations: List<WinnerCombinationsDto>,
    val isAccepted: Boolean? = null
):ExpectantDto()
