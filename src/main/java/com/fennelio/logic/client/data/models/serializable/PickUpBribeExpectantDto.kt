/*
 * Serializable ExpectantDto subtype, written under the "pickUpBribe" polymorphic name, recording
 * which player took which bribe and completion.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("pickUpBribe")
data class PickUpBribeExpectantDto(
    val whoGotBribePlayerId: String,
    val numberOfBribe: Int,
    override val isFinished: Boolean,
) : ExpectantDto()
