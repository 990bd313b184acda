/*
 * Turns expectant add and remove requests into client actions carrying the id: add dispatches a
 * timer-finished action, remove a stage-completed one. Both are dropped without error unless the
 * client state is created.
 */
package app.players.scene

import app.action3.ExpectantStageCompletedClientAction
import app.action3.ExpectantTimerFinishedClientAction
import app.chat.scene.ExpectantContract
import app.status.isCreated
import game.client.GameClient

class GameClientActions(private val gameClient: GameClient) : ExpectantContract {
    override fun addExpectant(id: String) {
        if (gameClient.state.isCreated) {
            gameClient.dispatch(ExpectantTimerFinishedClientAction(id))
        }
    }

    override fun removeExpectant(id: String) {
        if (gameClient.state.isCreated) {
            gameClient.dispatch(ExpectantStageCompletedClientAction(id))
        }
    }
}
