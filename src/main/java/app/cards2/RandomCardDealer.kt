/*
 * Deals cards using the injected Random for every shuffle. generateCards produces the pool that
 * dealCards filters, while dealRemainingCards rebuilds a deck from a previous party's bribes and
 * card deck, falling back to a generated set.
 */
package app.cards2

import app.party.PreviousParty
import cards2.GameCard
import cards2.Suit
import cards2.ValueComparator
import logging.Logger
import kotlin.random.Random

class RandomCardDealer(
        private val random: Random,
        private val logger: Logger
) : CardDealer {

    override fun dealRemainingCards(previousParty: PreviousParty): List<GameCard> {
        val bribeCards = previousParty.bribes.flatMap {
            it.cards.map { cardValue ->
                cardValue.card
            }
        }
        // The trump card is only counted here when it was not already played in a bribe
        val allUsedValues = bribeCards + previousParty.cardDeck.cards + listOfNotNull(
                if (!bribeCards.contains(previousParty.cardDeck.trumpCard)) previousParty.cardDeck.trumpCard else null,
                previousParty.cardDeck.frezaCard
        )
        // Converting to a set collapses any card that appears in more than one source, so the
        // check below counts distinct cards.
        val allUsed = allUsedValues.toSet()
        // Any total other than 32 logs the sorted cards and returns a freshly generated set
        // instead.
        if (allUsed.size != 32) {
            logger.warn(message = "Cards count should be 32, but it's: ${allUsed.size}, cards: ${allUsed.sortedWith(ValueComparator).toString()}")
            //TODO: what to do
            return generateCards(5, 0)
        }
        return allUsed
                .shuffled(random)
                .shuffled(random)
                .shuffled(random)
    }

    override fun generateCards(leftCardIndexForEachSuit: Int, rightCardIndexForEachSuit: Int): List<GameCard> {
        val result: MutableList<GameCard> = mutableListOf()
        // For each suit, indexes run from the left cut up to but excluding 13 minus the right cut,
        // so generateCards(5, 0) yields indexes 5 through 12, eight per suit.
        Suit.values().forEach { suit ->
            val cardsBySuit: List<GameCard> = (leftCardIndexForEachSuit until 13 - rightCardIndexForEachSuit).map { ri ->
                return@map GameCard.GameCardFactory.fromSuitIndex(suit, ri)
            }
            result.addAll(cardsBySuit)
        }
        return result.shuffled(random)
    }

    override fun dealCards(count: Int, leftCardIndexForEachSuit: Int, rightCardIndexForEachSuit: Int): List<GameCard> {
        val result: MutableList<GameCard> = mutableListOf<GameCard>()
        generateCards(leftCardIndexForEachSuit, rightCardIndexForEachSuit).forEach {
            if (result.size == count) {
                return@forEach
            }
            if (result.contains(it)) {
                return@forEach
            }
            // Cards whose rankIndex is already in the hand are skipped, so the result holds
            // distinct ranks and may be shorter than count.
            if (result.isNotEmpty() && result.any { card -> it.rankIndex == card.rankIndex }) {
                return@forEach
            }
            result.add(it)
        }
        return result
    }
}
