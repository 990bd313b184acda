/*
 * A deck given by its card count, trump card and optional freza card.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard

data class ClientCardDeck(
    val amountOfCards: Int,
    val trumpCard: GameCard,
    val frezaCard: GameCard? = null
)
