/*
 * Tells a client that the game ended and why.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.TerminationGameReason
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic serialization tags this class as "finish" rather than by its fully qualified class
 * name.
 */
@Serializable
@SerialName("finish")
data class FinishGameToClientActionDto(
	val reason: TerminationGameReason
) : ToClientActionDto()
