/*
 * Sends a client a player's list of stateful combinations, serialized as "comb".
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This shares "comb" with the from-client choice, and the two can only be told apart through their
 * different base types.
 */
@Serializable
@SerialName("comb")
data class CombinationChoiceToClientActionDto(
    val playerId: String,
    val combinations: List<StatefulCombinationDto>
) : ToClientActionDto()
