/*
 * Records a card played to the table with its player and seat position, plus comparators that rank
 * trick cards through TrumpComparator or order them by position.
 */
package app.table2

import cards2.GameCard
import cards2.Suit
import cards2.TrumpComparator
import model.PlayerIdentity

data class CardOnTable(override val playerId: String, val position: Int, val card: GameCard)
    : PlayerIdentity {


    fun getCardValue(): GameCard {
        return card
    }


    class TrickComparator(trump: Suit, firstCardSuit: Suit) : Comparator<CardOnTable> {

        private val comparator = TrumpComparator(trump, firstCardSuit)

        override fun compare(a: CardOnTable, b: CardOnTable): Int {
            return comparator.compare(a.getCardValue(), b.getCardValue())
        }
    }


    object PositionComparator : Comparator<CardOnTable> {

        override fun compare(a: CardOnTable, b: CardOnTable): Int {
            // Ascending by position: positions 1 and 3 give -2, so position 1 sorts first.
            return a.position - b.position
        }
    }


    companion object {

        /**
         * Returns the card with the smallest position, or null for an empty list.
         */
        fun List<CardOnTable>.findLowestPosition(): CardOnTable? =
                sortedWith(PositionComparator).firstOrNull()
    }

}
