/*
 * Client message carrying only the id of the player declaring ready, serialized under the name
 * "ready".
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ready")
data class PlayerReadyFromClientActionDto(
    override val playerId: String
) : FromClientActionDto()
