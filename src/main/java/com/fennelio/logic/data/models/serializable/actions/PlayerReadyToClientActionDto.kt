/*
 * Client-bound action announcing, under serial name "ready", which player is ready.
 */
package com.fennelio.logic.data.models.serializable.actions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ready")
data class PlayerReadyToClientActionDto(
	val playerId: String,
) : ToClientActionDto()
