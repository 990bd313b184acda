/*
 * Tells clients about a suit choice under the tag "suit", with the same fields as the mechanic
 * action; restartParty has no default, so decoding needs it.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suit")
data class SuitChoiceToClientActionDto(
    val playerId: String,
    val suit: Suit? = null,
    val nextTurnPlayerId: String? = null,
    val restartParty: Boolean
) : ToClientActionDto()
