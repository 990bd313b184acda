/*
 * Groups the controls, expectant, table and action contracts and adds a stream of control modes.
 */
package app.chat.scene

import app.player.view.PlayerControlsViewModel
import kotlinx.coroutines.flow.Flow

interface TableSceneControls : ControlsContract,
    ExpectantContract,
    TableSceneContract,
    SceneActionsContract {
    fun observeControlsMode(): Flow<PlayerControlsViewModel>
}
