/*
 * A deck with its trump card and an optional freza card; size counts only the listed cards.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard

data class CardDeck(val cards: List<GameCard>, val trumpCard: GameCard, val frezaCard: GameCard? = null) {
    val size
        get() = cards.size
}
