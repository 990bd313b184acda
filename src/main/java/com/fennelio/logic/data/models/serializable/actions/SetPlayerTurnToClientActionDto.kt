/*
 * A client-bound action, serialized under the name "setTurn", that carries a tag and a list of
 * player ids.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("setTurn")
data class SetPlayerTurnToClientActionDto(
    val tag: String,
    val playerIds: List<String>
): ToClientActionDto()
