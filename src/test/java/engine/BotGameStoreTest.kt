package engine

import app.action.CardFromClientAction
import app.action3.AnnouncedCombinationAction
import app.action3.CardPutAction
import app.action3.ExpectantClientAction
import app.action3.ExpectantTimerFinishedClientAction
import app.action3.ReleaseBufferAction
import app.mechanics.TrumpMechanicAction
import app.mechanics.SceneMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.scene2.CalcPointsSceneData
import app.combination.CombinationState
import app.action3.CombinationToAnnounceAction
import app.mechanics.PlayerIdsMechanicAction
import app.mechanics.PutCardMechanicAction
import app.turn.ActionResolver
import app.config.BotReduxConfig
import app.config.GameLifecycleState
import bot.logic.BotActionFactory
import cards2.ProcessingCard
import org.kodein.di.direct
import org.kodein.di.instance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The store runs whole single games: GameClientImpl over BotGameStore, the DI from AppModules. */
class BotGameStoreTest {
    @Test
    fun botsPlayAGameFromTheFirstSceneToItsEnd() {
        val game = StoreGame()
        game.start()
        assertTrue(game.await { it.lifecycleState == GameLifecycleState.FINISHED })
        assertEquals(listOf("TRADE", "EARN_POINTS", "CALC_POINTS"), game.scenes())
        // The trump waits in the buffer until its expectant is finished, then the buffer is released.
        val trump = game.actions.indexOfFirst { it is TrumpMechanicAction }
        assertTrue(game.actions[trump - 1] is ReleaseBufferAction)
        assertTrue(game.actions.subList(0, trump).last { it is ExpectantClientAction } is ExpectantTimerFinishedClientAction)
        val players = game.onMain { game.client.state.table.players }
        // The game ends when a player's game points win it; the bots then leave.
        assertEquals(1, players.count { it.options.isGameWinner })
        assertTrue(players.single { it.options.isGameWinner }.points.earnedPoints > 0)
        // The seats announce their combinations, and the winner's are scored in the party's points.
        val winner = game.actions.filterIsInstance<WinnerCombinationsMechanicAction>().first().winnerCombinations.single()
        val points = game.actions.filterIsInstance<SceneMechanicAction>().firstNotNullOf { it.scenePayload as? CalcPointsSceneData }.points
        assertTrue(points.flatMap { it.playersPoints }.single { it.playerId == winner.playerId }.combinations.orEmpty()
            .any { it.type == winner.combinations.first().type && it.state == CombinationState.ACCEPTED })
    }

    @Test
    fun aHumanSeatAnswersEachSceneWithTheClientActions() {
        val sent = mutableListOf<String>()
        lateinit var game: StoreGame
        // The human answers when a bot would be asked (a turn action naming him), with the bot's
        // choice sent as the scene contracts send it, and accepts every combination offered.
        game = StoreGame(humanId = "p1", autoStepLastCard = false) { action, state ->
            val resolver = game.di.direct.instance<ActionResolver>()
            when {
                action is CombinationToAnnounceAction -> AnnouncedCombinationAction(true)
                action !is PlayerIdsMechanicAction || "p1" !in action.getPlayerIds() -> null
                resolver.resolveAction(action, state.table.players, state.table.gameInfo.party) == null -> null
                else -> game.di.direct.instance<BotActionFactory>().createBotAction("p1", state.table, BotReduxConfig()).let { choice ->
                    sent += choice::class.simpleName!!
                    if (choice is CardFromClientAction) CardPutAction(ProcessingCard(choice.card, null)) else choice
                }
            }
        }
        game.start()
        assertTrue(game.await { it.lifecycleState == GameLifecycleState.FINISHED })
        assertEquals(listOf("TRADE", "EARN_POINTS", "CALC_POINTS"), game.scenes())
        assertTrue(sent.containsAll(listOf("SuitChoiceFromClientAction", "CardFromClientAction", "PlayerReadyFromClientAction")))
        // Every card the human put went on the table as his.
        assertEquals(sent.count { it == "CardFromClientAction" },
            game.actions.count { it is PutCardMechanicAction && it.currentTurnPlayerId == "p1" })
    }
}
