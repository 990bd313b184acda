/*
 * Checks that the combination checker finds same-suit runs, the trump Dame and King pair, and the
 * seven combinations, with the expected types, points and cards. One checker serves every test. It
 * is built on a combination factory that numbers ids from a counter and on a logger that drops all
 * output. The hands come from the fixture helpers card, players and config.
 */
package engine

import app.combination.CombinationFactory
import app.combination.CombinationType
import app.combination.allTypes
import app.party.Party
import cards2.GameCard.Rank.DAME
import cards2.GameCard.Rank.EIGHT
import cards2.GameCard.Rank.JACK
import cards2.GameCard.Rank.KING
import cards2.GameCard.Rank.NINE
import cards2.GameCard.Rank.SEVEN
import cards2.GameCard.Rank.TEN
import cards2.Suit
import cards2.Suit.CLUB
import cards2.Suit.DIAMOND
import cards2.Suit.HEART
import cards2.Suit.SPADE
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import table.combinations.DefaultCombinationCheckerProvider

/** Combination detection (table.combinations) through the engine's checker and factory. */
class CombinationsTest {
    /**
     * Counter read by the factory below: each combination it makes takes the next id, as "c0",
     * then "c1". JUnit 4 creates a new test instance for each test method, so each test starts
     * again from zero.
     */
    private var ids = 0
    /**
     * Logger that ignores every call, so the checker can log without any output.
     */
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    private val checker = DefaultCombinationCheckerProvider(CombinationFactory { "c${ids++}" }, logger)

    @Test
    fun runsOfThreeAndFourInOneSuit() {
        // Diamond seven, eight and nine make a run of three, spade ten to king a run of four, and
        // the club seven stands alone.
        val hand = listOf(card(DIAMOND, SEVEN), card(DIAMOND, EIGHT), card(DIAMOND, NINE),
            card(SPADE, TEN), card(SPADE, JACK), card(SPADE, DAME), card(SPADE, KING), card(CLUB, SEVEN))
        val found = checker.findSequenceCombinations("p1", hand, players(), HEART, config(), allTypes)
        // The results must come in this order: the three-card TERZ first, then the four-card
        // FIFTY.
        assertEquals(listOf(CombinationType.TERZ, CombinationType.FIFTY), found.map { it.type })
        assertEquals(listOf(20, 50), found.map { it.points })
        assertEquals(listOf(3, 4), found.map { it.cards!!.size })
        // Cards that are not consecutive in one suit make no run.
        assertEquals(emptyList<Any>(), checker.findSequenceCombinations("p1",
            listOf(card(HEART, SEVEN), card(HEART, NINE), card(SPADE, EIGHT)), players(), HEART, config(), allTypes))
    }

    @Test
    fun bellaIsTrumpDameAndKing() {
        // With hearts as trump, the heart Dame and King together make BELLA.
        val hand = listOf(card(HEART, DAME), card(HEART, KING), card(SPADE, SEVEN))
        assertEquals(CombinationType.BELLA, checker.findBellaCombinationForPlayer("p1", hand, players(), HEART, config())?.type)
        // The same hand with spades as trump holds no trump pair, so no BELLA is found.
        assertNull(checker.findBellaCombinationForPlayer("p1", hand, players(), SPADE, config()))
    }

    @Test
    fun fourSevensAndSevenOfTrump() {
        // One seven of every suit.
        val sevens = Suit.values().map { card(it, SEVEN) }
        // The third argument is the party's trump, clubs here, as in the fixture table builder.
        val party = Party(1, 0, CLUB)
        assertEquals(CombinationType.FOUR_SEVENS, checker.checkCombination(CombinationType.FOUR_SEVENS, sevens, party)?.type)
        // Dropping one seven leaves three, which is not FOUR_SEVENS.
        assertNull(checker.checkCombination(CombinationType.FOUR_SEVENS, sevens.drop(1), party))
        assertEquals(listOf(card(CLUB, SEVEN)), checker.checkCombination(CombinationType.SEVEN_TRUMP, sevens, party)?.cards)
        // The first three sevens do not include the club one, as the null result shows, so there
        // is no seven of trump.
        assertNull(checker.checkCombination(CombinationType.SEVEN_TRUMP, sevens.take(3), party))
    }
}
