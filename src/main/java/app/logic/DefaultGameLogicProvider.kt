package app.logic

import app.table2.CardOnTable
import app.table2.CardOnTable.Companion.findLowestPosition
import cards2.Suit

class DefaultGameLogicProvider : GameLogicProvider {
    // The lead card is the one put first (lowest position); throws on an empty table.
    override fun winningCard(cardsOnTable: List<CardOnTable>, trumpSuit: Suit): CardOnTable {
        val leadSuit = cardsOnTable.findLowestPosition()!!.card.suit
        return cardsOnTable.sortedWith(CardOnTable.TrickComparator(trumpSuit, leadSuit)).first()
    }
}
