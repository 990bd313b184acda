package app.logic

import app.table2.CardOnTable
import cards2.Suit

/**
 * Game rules that several engine parts ask about: which card on the table wins the trick.
 */
interface GameLogicProvider {
    /** The card that takes the trick: the strongest by trump, then by the led suit. */
    fun winningCard(cardsOnTable: List<CardOnTable>, trumpSuit: Suit): CardOnTable
}
