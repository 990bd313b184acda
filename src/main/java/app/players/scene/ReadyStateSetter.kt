/*
 * Lets the scene enable or disable its actions by dispatching a SceneActivationAction that carries
 * the flag to the game client.
 */
package app.players.scene

import app.action3.SceneActivationAction
import app.chat.scene.SceneActionsContract
import game.client.GameClient

class ReadyStateSetter(
    override val gameClient: GameClient,
) : SceneActionsContract, GameEngineSceneContract {

    override fun setActionsEnabled(isVisible: Boolean) {
        gameClient.dispatch(SceneActivationAction(isVisible))
    }
}
