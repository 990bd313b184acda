package engine

import app.cards2.RandomCardDealer
import app.party.PreviousParty
import cards.Bribe
import cards.CardDeck
import cards2.GameCard.Rank
import cards2.Suit
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.random.Random

/** The deck the engine deals from (app.cards2), and the cards drawn for the lot. */
class DealingTest {
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    private val dealer = RandomCardDealer(Random(7), logger)
    private val ranks = listOf(Rank.SEVEN, Rank.EIGHT, Rank.NINE, Rank.TEN, Rank.JACK, Rank.DAME, Rank.KING, Rank.ACE)
    private val fullDeck = Suit.values().flatMap { s -> ranks.map { card(s, it) } }.toSet()

    @Test
    fun deckIsThe32CardsFromSevenToAce() {
        val deck = dealer.generateCards(5, 0)
        assertEquals(32, deck.size)
        assertEquals(fullDeck, deck.toSet())
    }

    @Test
    fun lotCardsHaveDistinctRanks() {
        val lot = dealer.dealCards(4, 5, 0)
        assertEquals(4, lot.size)
        assertEquals(4, lot.map { it.rank }.toSet().size)
    }

    @Test
    fun nextPartyReusesThePlayedCards() {
        val deck = dealer.generateCards(5, 0)
        val bribes = deck.take(24).chunked(4).map { trick -> Bribe(trick.mapIndexed { i, c -> app.table2.CardOnTable("p$i", i, c) }) }
        val rest = deck.drop(24)
        val previous = PreviousParty(bribes, CardDeck(rest.drop(1).toMutableList(), rest.first()), emptyList())
        assertEquals(fullDeck, dealer.dealRemainingCards(previous).toSet())
    }
}
