/*
 * Mechanic action holding a player id and a tag; its serial name defaults to the fully qualified
 * class name.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.Serializable

@Serializable
data class ResetPlayerTurnMechanicActionDto(
    val playerId: String,
    val tag: String
) : MechanicActionDto()
