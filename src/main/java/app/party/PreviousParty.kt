/*
 * Holds the bribes, card deck and point items of a previous party.
 */
package app.party

import app.config.PointItem
import cards.Bribe
import cards.CardDeck

data class PreviousParty(
    val bribes: List<Bribe>,
    val cardDeck: CardDeck,
    val points: List<PointItem>,
)
