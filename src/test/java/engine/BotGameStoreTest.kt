package engine

import app.config.GameLifecycleState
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
        val players = game.onMain { game.client.state.table.players }
        // The game ends when a player's game points win it; the bots then leave.
        assertEquals(1, players.count { it.options.isGameWinner })
        assertTrue(players.single { it.options.isGameWinner }.points.earnedPoints > 0)
    }
}
