/*
 * Holds a player's earned points, combinations and won cards, and each one defaults to zero or an
 * empty list.
 */
package com.fennelio.logic.data.models.player.points

import com.fennelio.logic.data.models.table.combinations.CombinationDetails
import com.zenvevan.data.models.table.cards.GameCard

data class PlayerPoints(
    val earnedPoints: Int = 0,
    val combinations: List<CombinationDetails> = listOf(),
    val earnedCards: List<GameCard> = listOf()
)
