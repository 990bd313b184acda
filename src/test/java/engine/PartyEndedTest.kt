package engine

import app.config.GameLifecycleState
import app.mechanics.SceneMechanicAction
import app.scene2.CalcPointsSceneData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import party.action.PartyEndedAction

/** The end of each party reaches the host: statistics through RoundController, the save through ActionHandler. */
class PartyEndedTest {
    @Test
    fun eachPartyEndSendsStatisticsAndEachGameEndRemovesTheSave() {
        val game = StoreGame()
        game.start()
        assertTrue(game.await { it.lifecycleState == GameLifecycleState.FINISHED })
        // One party end per points scene, built from its results; the bots leave after the second game.
        val scenes = game.actions.filterIsInstance<SceneMechanicAction>().filter { it.sceneId == "CALC_POINTS" }
            .map { it.scenePayload as CalcPointsSceneData }
        val ends = game.actions.filterIsInstance<PartyEndedAction>()
        assertEquals(scenes.map { it.partyWinners to it.gameWinners }, ends.map { it.partyWinners.toList() to it.gameWinners?.toList() })
        assertTrue(ends.all { it.roomId == "g1" && it.partyCommitted.size == 1 && it.gameLosers?.size == it.gameWinners?.let { 4 - it.size } })
        val games = ends.filter { it.gameWinners != null }
        assertEquals(2, games.size)
        // The party statistics go once per party; at each game's end the game statistics (won by
        // the current player p4 only when named) and the save's removal go once.
        assertTrue(game.await { game.hostCalls.size == ends.size + 2 * games.size })
        assertEquals(ends.size, game.hostCalls.count { it == "party" })
        assertEquals(games.map { "game ${"p4" in it.gameWinners!!}" }, game.hostCalls.filter { it.startsWith("game") })
        assertEquals(games.map { "remove g1" }, game.hostCalls.filter { it.startsWith("remove") })
    }
}
