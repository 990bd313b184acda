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
import game.points.PlayerBytes
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorModel
import org.junit.Assert.assertEquals
import org.junit.Test
import player.state.ByteState
import rules.Rules

/** Points of a round (game.points): card points, accepted combinations, bytes and fines. */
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
        assertEquals(120, p.finalPointsFor(PlayerBytes(mutableListOf(), ByteState.BYTE)))
        // A hanging byte also gets the card points.
        assertEquals(161, p.finalPointsFor(PlayerBytes(mutableListOf("p1"), ByteState.HANGING_BYTE)))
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
}
