/*
 * Represents a card laid on the table, with its seat position and player id, plus ordering
 * helpers. getFirstCard picks the lowest position. getLastCard returns the final element in list
 * order, but only once every player has played; otherwise it returns null. The growth comparator
 * ranks the wrapped cards through CardGrowthComparator.
 */
package com.fennelio.logic.data.models.table.bribes

import com.fennelio.logic.data.models.table.cards.CardGrowthComparator
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit
import java.util.Comparator

data class CardOnTheTable(val position: Int, val playerId: String, val card: GameCard) {
    companion object {
        /**
         * Throws on an empty list, because first() does.
         */
        fun List<CardOnTheTable>.getFirstCard() = sortedWith(CardOnTheTablePositionComparator).first()

        fun List<CardOnTheTable>.getLastCard(playersCount: Int) =
            if (size == playersCount)
                last()
            else
                null
    }

    class CardOnTheTableGrowthComparator(trump: Suit, firstCardSuit: Suit) : Comparator<CardOnTheTable> {
        private val growthComparator = CardGrowthComparator(trump, firstCardSuit)

        override fun compare(a: CardOnTheTable, b: CardOnTheTable) = growthComparator.compare(a.card, b.card)
    }

    object CardOnTheTablePositionComparator : Comparator<CardOnTheTable> {
        override fun compare(a: CardOnTheTable, b: CardOnTheTable) = a.position - b.position
    }
}
