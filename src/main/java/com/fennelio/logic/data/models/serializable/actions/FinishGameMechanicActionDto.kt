/*
 * Carries the reason a game ended, as a serializable mechanic action.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.TerminationGameReason
import kotlinx.serialization.Serializable

@Serializable
data class FinishGameMechanicActionDto(
	val reason: TerminationGameReason
) : MechanicActionDto()
