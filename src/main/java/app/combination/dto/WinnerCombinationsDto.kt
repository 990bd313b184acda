/*
 * Serializable payload naming a player, a reason string and that player's list of combination
 * DTOs; the SerialName fixes its serialized type name.
 */
package app.combination.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.table.combinations.WinnerCombinationsDto")
data class WinnerCombinationsDto(
    val reason: String,
    val playerId: String,
    val combinations: List<CombinationDto>
)
