/*
 * Exit action from a client, carrying only the player id, serialized as "exit".
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("exit")
data class ExitFromClientActionDto(
    override val playerId: String
) : FromClientActionDto()
