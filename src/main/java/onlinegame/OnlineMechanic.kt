/*
 * View-model contract for an online game: the local player's id, action dispatch, and a flow of
 * client actions.
 */
package onlinegame

import app.action.BaseClientAction
import app.game.mechanic.GameViewModel
import app.mechanics.MechanicAction
import kotlinx.coroutines.flow.Flow

interface OnlineMechanic : GameViewModel {
    val playerId: String
    fun dispatchAction(action: MechanicAction)
    val events2: Flow<BaseClientAction>
}
