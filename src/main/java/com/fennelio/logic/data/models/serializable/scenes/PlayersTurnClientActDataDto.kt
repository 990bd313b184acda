/*
 * PLAYER_TURN_CLIENT act payload, like PLAYER_TURN but with updatedCombinations as one flat list
 * instead of a per-key map.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded through ClientActDataDto under the PLAYER_TURN_CLIENT discriminator.
 */
@Serializable
@SerialName("PLAYER_TURN_CLIENT")
data class PlayersTurnClientActDataDto(
    val playerTurnIds: List<String>,
    val updatedCombinations: List<CombinationLiteDto>?
) : ClientActDataDto
