/*
 * Produces card lists, either for a new party or of a given count.
 */
package card.distribution

import app.party.PreviousParty
import cards2.GameCard

interface CardGenerator {
    fun generateCards(previousParty: PreviousParty?): List<GameCard>
    fun generateCardsOfCount(count: Int): List<GameCard>
}
