/*
 * Serializable state holding the combinations to announce, plus accepted and declined lists that
 * stay null unless given; all three lists are mutable.
 */
package app.dto

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CombinationToAnnounceStateDto")
class CombinationToAnnounceStateDto(
    val combinations: MutableList<CombinationDto>,
    val acceptedCombinations: MutableList<CombinationDto>? = null,
    val declinedCombinations: MutableList<CombinationDto>? = null,
)
