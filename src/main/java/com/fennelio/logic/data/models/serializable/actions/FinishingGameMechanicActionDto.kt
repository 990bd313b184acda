/*
 * Serializable mechanic action carrying the termination reason that ends the game.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.TerminationGameReason
import kotlinx.serialization.Serializable

@Serializable
data class FinishingGameMechanicActionDto(
    val reason: TerminationGameReason
) : MechanicActionDto()
