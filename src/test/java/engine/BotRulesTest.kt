/*
 * Checks the ordered lists that the bot's rule engine builds through CardRuleResolver: which cards
 * it would play in a trick and which suits it would name as trump. play builds a TrickState for
 * one seat from a table with the given cards down, and trump builds a PlayerTurnState from one
 * player's options. Both lists are read best first, so most checks look only at the head. Hearts
 * are trump throughout.
 */
package engine

import app.combination.CombinationFactory
import app.game.round.PlayerTurnState
import app.game.round.TrickState
import app.logging.LayoutFactory
import app.logging.LoggedComponent
import app.logging.MeldRuleBuilder
import app.logic.DefaultGameLogicProvider
import app.rules.api.CardRuleResolver
import app.teams.DefaultPlayerTeams
import cards2.GameCard
import cards2.GameCard.Rank.ACE
import cards2.GameCard.Rank.EIGHT
import cards2.GameCard.Rank.JACK
import cards2.GameCard.Rank.KING
import cards2.GameCard.Rank.NINE
import cards2.GameCard.Rank.SEVEN
import cards2.GameCard.Rank.TEN
import cards2.Suit.CLUB
import cards2.Suit.DIAMOND
import cards2.Suit.HEART
import cards2.Suit.SPADE
import config.PlayersMode
import config.PlayersMode.FOUR_PLAYERS_BY_TEAM
import fennelio.game.FennelioPlayer
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playeroptions.PlayerOptions.RoundNumber.FIRST_CIRCLE_PASSED
import table.combinations.DefaultCombinationCheckerProvider

/** The bot's rule engine (rules*, lorsara, conditions*, app.logging tables) through CardRuleResolver; trump is HEART. */
class BotRulesTest {
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    private val checker = DefaultCombinationCheckerProvider(CombinationFactory { "c" }, logger)
    private val resolver = CardRuleResolver(
        MeldRuleBuilder(logger), LayoutFactory(logger), LoggedComponent(logger), DefaultGameLogicProvider(), logger)

    /** The cards the bot [me] would play with [hand], best first. */
    private fun play(hand: List<GameCard>, onTable: List<Pair<String, GameCard>>, me: String,
                     mode: PlayersMode = PlayersMode.FOUR_PLAYERS, edit: (FennelioPlayer) -> FennelioPlayer = { it }): List<GameCard> {
        // The table supplies only the cards down and the seats; the hand is passed separately, and
        // edit lets a test change seats before the state is built.
        val t = table(HEART, onTable, mode)
        return resolver.createBotRules(TrickState(DefaultPlayerTeams(), checker, me, emptyList(), t.cardsOnTable,
            t.players.map(edit), t.config, HEART, hand))
    }

    /**
     * player is an index into players(), and circlePassed swaps FIRST_CIRCLE_PASSED into that
     * player's options before the rules are built.
     */
    private fun trump(hand: List<GameCard>, player: Int, circlePassed: Boolean = false) = players()[player].options.let {
        resolver.createPlayerRules(PlayerTurnState(
            if (circlePassed) it.copy(numberOfCircle = FIRST_CIRCLE_PASSED) else it, config(), HEART, hand))
    }

    @Test
    fun followsSuitHighWhenItWinsElseLow() {
        // p4 plays last and its ace beats the king on the table: the ace first.
        val last = play(listOf(card(SPADE, NINE), card(SPADE, ACE), card(CLUB, SEVEN)),
            listOf("p1" to card(SPADE, KING), "p2" to card(SPADE, SEVEN), "p3" to card(SPADE, EIGHT)), "p4")
        assertEquals(card(SPADE, ACE), last.first())
        // p2 cannot beat the led ace: the lowest card of the suit first, nothing of another suit.
        assertEquals(listOf(card(SPADE, SEVEN), card(SPADE, KING)),
            play(listOf(card(SPADE, KING), card(SPADE, SEVEN), card(CLUB, ACE)), listOf("p1" to card(SPADE, ACE)), "p2"))
        // In teams p1's ace holds the trick: its partner p3 gives the ten.
        assertEquals(card(SPADE, TEN), play(listOf(card(SPADE, KING), card(SPADE, TEN)),
            listOf("p1" to card(SPADE, ACE), "p2" to card(SPADE, SEVEN)), "p3", FOUR_PLAYERS_BY_TEAM).first())
    }

    @Test
    fun withoutTheLedSuitTrumpsElseDiscardsLow() {
        // Without spades p2 gets only hearts back, so the club ace is left out entirely.
        val trumps = play(listOf(card(CLUB, ACE), card(HEART, SEVEN), card(HEART, JACK)), listOf("p1" to card(SPADE, ACE)), "p2")
        assertTrue(trumps.isNotEmpty() && trumps.all { it.suit == HEART })
        // With neither spades nor trumps the cheapest cards come first: the club seven, then the
        // diamond nine, with the club ten last.
        assertEquals(listOf(card(CLUB, SEVEN), card(DIAMOND, NINE), card(CLUB, TEN)),
            play(listOf(card(DIAMOND, NINE), card(CLUB, TEN), card(CLUB, SEVEN)), listOf("p1" to card(SPADE, ACE)), "p2"))
    }

    @Test
    fun leadsSmallTrumpOnlyWhenThePartnerNamedTrump() {
        val hand = listOf(card(HEART, SEVEN), card(HEART, JACK), card(CLUB, ACE))
        // Marks p3, p1's partner in teams, as the player who chose the suit.
        val named: (FennelioPlayer) -> FennelioPlayer =
            { if (it.playerId == "p3") it.copy(options = it.options.copy(isChoseSuit = true)) else it }
        // With the partner's choice the bot leads the small heart seven; without it the club ace
        // leads.
        assertEquals(card(HEART, SEVEN), play(hand, emptyList(), "p1", FOUR_PLAYERS_BY_TEAM, named).first())
        assertEquals(card(CLUB, ACE), play(hand, emptyList(), "p1", FOUR_PLAYERS_BY_TEAM).first())
        // Holding the nine, the bot leads the trump jack.
        assertEquals(card(HEART, JACK), play(listOf(card(CLUB, ACE), card(HEART, NINE), card(HEART, JACK)), emptyList(), "p1").first())
    }

    @Test
    fun namesTrumpOnlyWithAStrongHand() {
        val five = listOf(card(HEART, JACK), card(HEART, NINE), card(HEART, ACE), card(HEART, TEN), card(HEART, SEVEN), card(CLUB, SEVEN))
        // Index 1 is p2, so the five-heart hand with jack and nine names hearts for p2 as well,
        // not only for the shuffler.
        assertEquals(HEART, trump(five, 1).first())
        // Jack and nine alone are enough only for the player who shuffled (p1).
        val jackNine = listOf(card(HEART, JACK), card(HEART, NINE), card(CLUB, SEVEN), card(SPADE, EIGHT), card(DIAMOND, SEVEN))
        // The whole list is compared here: the jack-and-nine hand names hearts and nothing else
        // for p1, and no suit at all for p2.
        assertEquals(listOf(HEART), trump(jackNine, 0))
        assertEquals(emptyList<Any>(), trump(jackNine, 1))
        // After the first circle another suit is named.
        val clubs = listOf(card(CLUB, JACK), card(CLUB, NINE), card(CLUB, ACE), card(CLUB, TEN), card(HEART, SEVEN), card(SPADE, SEVEN))
        // The strong clubs hand names nothing while the first circle is still open.
        assertEquals(emptyList<Any>(), trump(clubs, 1))
        assertEquals(CLUB, trump(clubs, 1, circlePassed = true).first())
    }
}
