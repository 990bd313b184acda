/*
 * Message to the client naming who picked up which bribe, serialized under the name "pickUp".
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pickUp")
data class PickUpBribeToClientActionDto(val whoGotBribePlayerId: String, val bribeNumber: Int) : ToClientActionDto()
