/*
 * Checks DefaultCardValidator and the winning card from DefaultGameLogicProvider on tables with
 * hearts as trump. check gives the hand to the first seat and validates one card. A null result
 * means the card is legal; otherwise the code names the rule the card breaks.
 */
package engine

import app.logic.DefaultGameLogicProvider
import app.teams.DefaultPlayerTeams
import app.validation.ValidationCode
import cards2.GameCard.Rank.ACE
import cards2.GameCard.Rank.JACK
import cards2.GameCard.Rank.KING
import cards2.GameCard.Rank.NINE
import cards2.GameCard.Rank.SEVEN
import cards2.GameCard.Rank.TEN
import cards2.Suit.CLUB
import cards2.Suit.HEART
import cards2.Suit.SPADE
import config.PlayersMode
import game.rules.DefaultCardValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The legal-card check (game.rules) and the trick winner, through the engine's own classes. */
class CardRulesTest {
    private val logic = DefaultGameLogicProvider()
    private val validator = DefaultCardValidator(DefaultPlayerTeams(), logic)

    /**
     * The hand replaces the cards of t.players[0], so the played card is judged as that seat's.
     */
    private fun check(hand: List<cards2.GameCard>, play: cards2.GameCard, t: app.table.FennelioTable) =
        validator.validate(play, t.players[0].copy(cards = hand), t)

    @Test
    fun followSuitThenTrumpElseAnything() {
        val t = table(HEART, listOf("p2" to card(SPADE, ACE)))
        val spade7 = card(SPADE, SEVEN); val heart9 = card(HEART, NINE); val club10 = card(CLUB, TEN)
        assertNull(check(listOf(spade7, heart9), spade7, t))
        // Spades were led and the hand holds a spade, so the trump nine is refused. The club ten
        // is refused while a trump is in hand and allowed once it is the only card.
        assertEquals(ValidationCode.CARD_VALIDATION_HAS_SAME_CARD, check(listOf(spade7, heart9), heart9, t))
        assertEquals(ValidationCode.CARD_VALIDATION_HAS_TRUMP_CARD, check(listOf(club10, heart9), club10, t))
        assertNull(check(listOf(club10), club10, t))
        // An empty table accepts any card.
        assertNull(check(listOf(spade7, heart9), heart9, table(HEART, emptyList())))
    }

    @Test
    fun mustOvertrumpExceptOverPartner() {
        val hand = listOf(card(HEART, SEVEN), card(HEART, JACK))
        val byOpponent = table(HEART, listOf("p2" to card(HEART, KING)))
        // Over the opponent's heart king the seven is refused because the jack in hand would beat
        // the king; the jack itself passes.
        assertEquals(ValidationCode.CARD_VALIDATION_HAS_HIGHER_TRUMP_CARD, check(hand, card(HEART, SEVEN), byOpponent))
        assertNull(check(hand, card(HEART, JACK), byOpponent))
        // In teams 1+3 against 2+4, p3 is p1's partner: no need to beat the partner's card.
        val trick = listOf("p2" to card(HEART, SEVEN), "p3" to card(HEART, ACE))
        val withTen = listOf(card(HEART, TEN), card(HEART, JACK))
        // The same ten under p3's ace passes in team mode but not without it, where the jack in
        // hand must still overtrump.
        assertNull(check(withTen, card(HEART, TEN), table(HEART, trick, PlayersMode.FOUR_PLAYERS_BY_TEAM)))
        assertEquals(ValidationCode.CARD_VALIDATION_HAS_HIGHER_TRUMP_CARD, check(withTen, card(HEART, TEN), table(HEART, trick)))
    }

    @Test
    fun trickGoesToHighestTrumpElseHighestOfLedSuit() {
        val led = table(HEART, listOf("p1" to card(SPADE, TEN), "p2" to card(SPADE, ACE), "p3" to card(CLUB, ACE)))
        // The club ace neither follows spades nor trumps, so the spade ace wins. In the second
        // trick the trump nine beats both the trump seven and the spade ace.
        assertEquals("p2", logic.winningCard(led.cardsOnTable, HEART).playerId)
        val trumped = table(HEART, listOf("p1" to card(SPADE, ACE), "p2" to card(HEART, SEVEN), "p3" to card(HEART, NINE)))
        assertEquals("p3", logic.winningCard(trumped.cardsOnTable, HEART).playerId)
    }
}
