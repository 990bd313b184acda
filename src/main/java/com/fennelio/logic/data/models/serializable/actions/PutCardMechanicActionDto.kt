package com.fennelio.logic.data.models.serializable.actions

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.Serializable

/**
 * when a player placed a card on the table, the mechanic will send this action
 */
@Serializable
data class PutCardMechanicActionDto(
	val playerId: String,
	val card: Int,
	val nextTurnPlayerId: String? = null,
	val combinations: List<CombinationLiteDto>? = null,
) : MechanicActionDto()
