/*
 * Declares card production: building a shuffled set from per-suit index ranges, dealing a counted
 * hand from it, and rebuilding a deck from a previous party.
 */
package app.cards2

import app.party.PreviousParty
import cards2.GameCard

interface CardDealer {

    fun generateCards(leftCardIndexForEachSuit: Int, rightCardIndexForEachSuit: Int): List<GameCard>

    fun dealCards(count: Int, leftCardIndexForEachSuit: Int, rightCardIndexForEachSuit: Int): List<GameCard>

    fun dealRemainingCards(previousParty: PreviousParty): List<GameCard>
}
