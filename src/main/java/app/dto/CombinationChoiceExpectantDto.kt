/*
 * Serializable expectation for one player's combination choice, with an announcement flag and the
 * combinations offered.
 */
package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the type tag used when this is encoded polymorphically as an ExpectantDto.
 */
@Serializable
@SerialName("combinationChoice")
data class CombinationChoiceExpectantDto(
    val id: String,
    val playerId: String,
    val isAnnounced: Boolean,
    val combinations: List<CombinationDto>,
) : ExpectantDto() {
    companion object {

    }
}
