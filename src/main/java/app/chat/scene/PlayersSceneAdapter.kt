/*
 * Delegates player data and scene actions to injected objects, and implements the next-step call
 * itself by dispatching a readiness action for the client's current player.
 */
package app.chat.scene

import app.action.PlayerReadyFromClientAction
import app.players.scene.GameEngineSceneContract
import game.client.GameClient
import game.extensions.currentPlayer

internal class PlayersSceneAdapter(
    override val gameClient: GameClient,
    private val playersSceneContract: PlayersSceneContract,
    private val sceneActionsContract: SceneActionsContract
) : SceneContractBundle,
    GameEngineSceneContract,
    PlayersSceneContract by playersSceneContract,
    SceneActionsContract by sceneActionsContract {

    override fun sendNextStep() {
        // The current player is read when the method is called, so the dispatched id follows the
        // latest table state.
        val current = gameClient.state.table.currentPlayer()
        gameClient.dispatch(
            PlayerReadyFromClientAction(playerId = current.playerId)
        )
    }
}
