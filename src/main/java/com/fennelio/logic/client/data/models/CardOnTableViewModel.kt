/*
 * Pairs a GameCard with a table position and a player id.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.table.cards.GameCard

data class CardOnTableViewModel(
    val position: Int,
    val playerId: String,
    val card: GameCard
)
