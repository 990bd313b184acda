/*
 * Runs GameLogicImpl directly, outside any store, on hand-built tricks and players. It is wired
 * with the default teams and combination providers, a logger that drops everything, and factories
 * that always return the same id. Its winner provider never names a winner, so only trick and turn
 * rules decide the results.
 */
package engine

import app.action.CardFromClientAction
import app.action.SuitChoiceFromClientAction
import app.combination.CombinationFactory
import app.logic.DefaultGameLogicProvider
import app.party.Party
import app.table2.CardOnTable
import app.teams.DefaultPlayerTeams
import cards2.GameCard.Rank
import cards2.Suit
import game.messages.MessageFactoryImpl
import logging.Logger
import logic.GameLogicImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playeroptions.PlayerOptions
import table.combinations.DefaultCombinationCheckerProvider
import table.combinations.DefaultRoundCombinationsProvider
import table.combinations.WinnerCombinationProvider

/** The rules the store's consume middleware runs (logic.GameLogicImpl): trick pick-up, turns, the last suit choice. */
class GameLogicTest {
    private val logger = object : Logger {
        override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
        override fun warn(tag: String?, message: String, meta: Any?) {}
        override fun debug(tag: String?, message: String, meta: Any?) {}
    }
    private val logic = GameLogicImpl(DefaultPlayerTeams(),
        DefaultRoundCombinationsProvider(DefaultCombinationCheckerProvider(CombinationFactory { "c" }, logger),
            object : WinnerCombinationProvider {
                override fun findWinnerCombinations(playersCombinations: List<app.combination.PlayerCombinations>, players: List<fennelio.game.FennelioPlayer>, config: config.GameConfig, party: app.party.Party) = emptyList<app.combination.WinnerCombinations>()
            }),
        DefaultGameLogicProvider(), MessageFactoryImpl { "m" }, logger)

    @Test
    fun fullTrickGoesToTheTrumpAndCountsTheBribe() {
        val trick = listOf("p1" to card(Suit.SPADE, Rank.ACE), "p2" to card(Suit.HEART, Rank.SEVEN),
            "p3" to card(Suit.SPADE, Rank.TEN), "p4" to card(Suit.CLUB, Rank.ACE))
        val onTable = trick.mapIndexed { i, (id, c) -> CardOnTable(id, i, c) }
        val last = CardFromClientAction("p4", trick.last().second, null)
        // Hearts are trump in Party(1, 2, HEART) and only p2 played a heart, so the seven of
        // hearts beats both aces and p2 takes the trick. The count expected back is 3, from the 2
        // the party was built with.
        val pick = logic.advanceParty(last, Party(1, 2, Suit.HEART), onTable, players(), config())
        assertEquals("p2", pick.whoGotBribePlayerId)
        assertEquals(3, pick.numberOfBribe)
        // With all four cards on the table, no seat is due to play next.
        assertTrue(logic.createTurnState(last, onTable, players(), config()).nextTurnPlayerIds.isEmpty())
    }

    @Test
    fun lastPassKeepsTheFrezaCardOnlyWithoutLiabilities() {
        // p1 alone is marked FIRST_CIRCLE_PASSED and passes with a null suit; the two configs
        // below differ only in playWithoutLiabilities.
        val passed = players().map { if (it.playerId == "p1") it.copy(options = it.options.copy(numberOfCircle = PlayerOptions.RoundNumber.FIRST_CIRCLE_PASSED)) else it }
        val pass = SuitChoiceFromClientAction("p1", null)
        val free = config().let { it.copy(rules = it.rules.copy(playWithoutLiabilities = true)) }
        val bound = config().let { it.copy(rules = it.rules.copy(playWithoutLiabilities = false)) }
        // Only the config with playWithoutLiabilities set restarts the party, and then no seat
        // gets the next turn.
        assertTrue(logic.createRoundState(pass, passed, free).restartParty)
        assertEquals(false, logic.createRoundState(pass, passed, bound).restartParty)
        assertTrue(logic.createRoundState(pass, passed, free).nextTurnPlayerIds.isEmpty())
    }
}
