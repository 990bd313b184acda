/*
 * Client-bound action carrying a player id, an acceptance flag and combination DTOs.
 */
package app.action2

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "comb" when encoded polymorphically.
 */
@Serializable
@SerialName("comb")
data class CombinationChoiceToClientActionDto(
    val playerId: String,
    val isAccepted: Boolean,
    val combinations: List<CombinationDto>,
) : ToClientActionDto()
