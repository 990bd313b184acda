/*
 * Mechanic action reporting, by id alone, that a player is ready.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

@Serializable
data class PlayerReadyMechanicActionDto(
	val playerId: String
) : MechanicActionDto()
