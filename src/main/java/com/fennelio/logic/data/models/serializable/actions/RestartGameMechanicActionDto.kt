/*
 * Mechanic action carrying only a RestartGameReason; its serial name defaults to the fully
 * qualified class name.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.RestartGameReason
import kotlinx.serialization.Serializable

@Serializable
data class RestartGameMechanicActionDto(
    val reason: RestartGameReason
) : MechanicActionDto()
