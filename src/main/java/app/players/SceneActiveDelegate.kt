/*
 * Turns scene actions on or off through SceneActionsContract.
 */
package app.players

import app.chat.scene.SceneActionsContract

class SceneActiveDelegate(
    private val contract: SceneActionsContract,
) {
    fun setSceneActive(enabled: Boolean) = contract.setActionsEnabled(enabled)
}
