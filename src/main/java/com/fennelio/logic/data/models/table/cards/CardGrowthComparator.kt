/*
 * Orders cards from strongest to weakest by computing b's growth minus a's growth; for example,
 * growths 15 and 13 give -2, so the first card comes first.
 */
package com.fennelio.logic.data.models.table.cards

import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit
import java.util.Comparator

class CardGrowthComparator(private val trump: Suit, private val firstCardSuit: Suit) : Comparator<GameCard> {
    override fun compare(a: GameCard, b: GameCard) =
        b.getGrowth(trump, firstCardSuit) - a.getGrowth(trump, firstCardSuit)
}
