/*
 * Carries a player's accept-or-reject answer from a client, serialized under the polymorphic name
 * "comb".
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("comb")
 data class CombinationChoiceFromClientActionDto(
    override val playerId: String,
    val isAccepted: Boolean
): FromClientActionDto()
