/*
 * Mechanic action mirroring the client combination message, keyed by the current turn's player.
 */
package app.action2

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under the name "combination".
 */
@Serializable
@SerialName("combination")
data class CombinationMechanicActionDto(
    val currentTurnPlayerId: String,
    val isAccepted: Boolean,
    val combinations: List<CombinationDto>
) : MechanicActionDto()
