package engine

import app.combination.CombinationFactory
import app.combination.CombinationState
import app.combination.CombinationType
import cards2.GameCard.Rank.ACE
import cards2.GameCard.Rank.JACK
import cards2.GameCard.Rank.SEVEN
import cards2.GameCard.Rank.TEN
import cards2.Suit.HEART
import cards2.Suit.SPADE
import app.party.Party
import app.scoring.DefaultScoringLogic
import app.teams.DefaultPlayerTeams
import config.PlayersMode
import game.points.PlayerBytes
import game.points.PlayerPoints
import game.trick.DefaultTrickResolver
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import player.state.ByteState
import rules.Rules

/** Points of a round (game.points, game.trick, app.scoring): card points, combinations, bytes, fines, winners. */
class PointsTest {
    private var ids = 0
    private val factory = CombinationFactory { "c${ids++}" }

    private fun model(id: String, vararg cards: cards2.GameCard) = PlayerPointsCalculatorModel(
        id, 0, 100, HEART, cards.toMutableList(), mutableListOf())

    @Test
    fun cardPointsPlusAcceptedCombinations() {
        // Trump jack 20, ace 11, ten 10, seven 0.
        val p = model("p1", card(HEART, JACK), card(SPADE, ACE), card(SPADE, TEN), card(SPADE, SEVEN))
        p.addCombination(factory.createWithPoints(CombinationType.TERZ, 20, 0, emptyList()).copy(state = CombinationState.ACCEPTED))
        p.addCombination(factory.createWithPoints(CombinationType.FIFTY, 50, 0, emptyList()).copy(state = CombinationState.REJECTED))
        assertEquals(41, p.getEarnedCardsPoints())
        assertEquals(61, p.getFinalPoints())
        assertEquals(161, p.finalPointsFor(PlayerBytes(mutableListOf("p2"), ByteState.BYTE)))
        // A byte or hanging byte of his own keeps only the accepted combinations: the card points went away.
        assertEquals(120, p.finalPointsFor(PlayerBytes(mutableListOf("p1"), ByteState.BYTE)))
        assertEquals(120, p.finalPointsFor(PlayerBytes(mutableListOf("p1"), ByteState.HANGING_BYTE)))
    }

    @Test
    fun finesAreSplitAndAcceptedCombinationsRejected() {
        val side = PlayerPointsCalculatorDecorator(true, mutableListOf(model("p1"), model("p2"), model("p3")))
        side.playersPoints[0].addCombination(factory.createWithPoints(CombinationType.TERZ, 20, 0, emptyList()).copy(state = CombinationState.ACCEPTED))
        side.applyNoBribesFine(Rules.klabor(), factory)
        // klabor: fine 100, split 33, 33, 34 (the last gets the remainder); the TERZ is rejected.
        assertEquals(listOf(-33, -33, -34), side.playersPoints.map { it.sumAcceptedPoints() })
        assertEquals(CombinationState.REJECTED, side.playersPoints[0].combinations.single { it.type == CombinationType.TERZ }.state)
    }

    private fun round(before: Int, p1Cards: List<cards2.GameCard>, p2Cards: List<cards2.GameCard>) =
        DefaultScoringLogic(DefaultPlayerTeams(), DefaultTrickResolver()).calculateRound(
            players(2).mapIndexed { i, p ->
                p.copy(options = p.options.copy(isChoseSuit = i == 0), points = PlayerPoints(before, emptyList(), if (i == 0) p1Cards else p2Cards))
            },
            config(PlayersMode.TWO_PLAYERS), Party(1, 0, HEART), factory)

    @Test
    fun suitChooserWhoTakesFewerPointsBytesAndTheOtherWinsTheParty() {
        // p1 chose the suit and took 10 against 31: p1 bytes, p2 gets p1's 10 and wins the party.
        val bytten = round(295, listOf(card(SPADE, TEN)), listOf(card(HEART, JACK), card(SPADE, ACE)))
        assertEquals(listOf(ByteState.BYTE, ByteState.NOT_BYTE), bytten.points.map { it.byteState })
        assertEquals(listOf("p2"), bytten.partyWinners)
        assertEquals("p2", bytten.earnedBiggestPoint)
        // p2's 295 + 31 + p1's 10 passes the 301 of a small game; p1 adds nothing.
        assertEquals(listOf(295, 336), bytten.points.map { it.playersPoints.single().finalGamePoints })
        assertEquals(listOf("p2"), bytten.gameWinners)
        // p1 took more: no byte, p1 wins the party, nobody reaches 301.
        val made = round(100, listOf(card(HEART, JACK), card(SPADE, ACE)), listOf(card(SPADE, TEN)))
        assertEquals(listOf(ByteState.NOT_BYTE, ByteState.NOT_BYTE), made.points.map { it.byteState })
        assertEquals(listOf("p1"), made.partyWinners)
        assertEquals("p1", made.earnedBiggestPoint)
        assertEquals(listOf(131, 110), made.points.map { it.playersPoints.single().finalGamePoints })
        assertNull(made.gameWinners)
        // Both pass 301: the game goes to the one with more points, p1's 326 over p2's 305.
        val both = round(295, listOf(card(HEART, JACK), card(SPADE, ACE)), listOf(card(SPADE, TEN)))
        assertEquals(listOf(326, 305), both.points.map { it.playersPoints.single().finalGamePoints })
        assertEquals(listOf("p1"), both.gameWinners)
    }
}
