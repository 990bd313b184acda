/*
 * Mechanic action recording which player picked up which numbered bribe.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

@Serializable
data class PickUpBribeMechanicActionDto(val whoGotBribePlayerId: String, val numberOfBribe: Int) : MechanicActionDto()
