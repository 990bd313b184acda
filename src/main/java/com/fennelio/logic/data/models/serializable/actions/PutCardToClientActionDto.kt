/*
 * Client-bound action carrying a player id and an integer card, serialized under the name "card";
 * the next-turn player id and the combinations default to null when absent.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("card")
data class PutCardToClientActionDto(
    val playerId: String,
    val card: Int,
    val nextTurnPlayerId: String? = null,
    val combinations: List<CombinationLiteDto>? = null
) : ToClientActionDto()
