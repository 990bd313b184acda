/*
 * Records a suit choice for the game mechanics: who chose, the suit, an optional next player and a
 * restart flag that input must always supply.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.Serializable

@Serializable
data class SuitChoiceMechanicActionDto(
    val playerId: String,
    val suit: Suit? = null,
    val nextTurnPlayerId: String? = null,
    val restartParty: Boolean
) : MechanicActionDto()
