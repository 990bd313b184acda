/*
 * Client-bound action with a tag and a player id, serialized under the name "resetTurn";
 * positional construction takes the tag first.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("resetTurn")
data class ResetPlayerTurnToClientActionDto(
    val tag: String,
    val playerId: String,
) : ToClientActionDto()
