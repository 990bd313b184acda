/*
 * Declares the points screen state, the two id lists, the next-step action and a flow of controls
 * view models; controlIds alone may be null.
 */
package app.chat.scene

import app.player.view.PlayerControlsViewModel
import app.player.view.PointsContentViewModel
import kotlinx.coroutines.flow.Flow

interface CalcPointsSceneControls {
   val screenState: PointsContentViewModel
   val playerIds: List<String>
   val controlIds: List<String>?
   fun sendNextAction()
   fun observeControlsModeCalcPoints(): Flow<PlayerControlsViewModel>
}
