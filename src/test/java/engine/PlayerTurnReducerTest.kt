/*
 * Steps one table through PlayerTurnMechanicReducer: a turn for p1, a move to p2 and p3, a ready
 * mark from p2, then a plain reduce.
 */
package engine

import app.mechanics.PlayerReadyMechanicAction
import app.table.scene.PlayerTurnMechanicReducer
import cards2.Suit
import fennelio.game.PlayerTurnModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The players' turns on the table (app.table.scene.PlayerTurnMechanicReducer). */
class PlayerTurnReducerTest {
    private val reducer = PlayerTurnMechanicReducer()

    @Test
    fun theTurnPassesToTheModelsPlayersAndEndsForTheOthers() {
        val first = reducer.createPlayerTurn(table(Suit.HEART, emptyList()), PlayerTurnModel("TRADE/0", "p1"))
        val moved = reducer.updatePlayerTurn(first, PlayerTurnModel("EARN/1", listOf("p2", "p3")))
        // Only the model's players, seats two and three, take the new tag and run; p1's earlier
        // turn is cleared.
        assertEquals(listOf(null, "EARN/1", "EARN/1", null), moved.players.map { it.state.tag })
        assertEquals(listOf(false, true, true, false), moved.players.map { it.state.isInProgress() })
        assertTrue(moved.players[1].state.playerTurnTimeout != null)
        val ready = reducer.reducePlayerReady(moved, PlayerReadyMechanicAction("p2"))
        assertEquals(listOf(false, true, false, false), ready.players.map { it.state.ready })
        // A reduce with no action ends every running turn.
        assertTrue(reducer.reduce(ready).players.none { it.state.isInProgress() })
    }
}
