/*
 * Action carrying a player's new connection state; afterReconnection defaults to false.
 */
package action

import redux.Action
import model.PlayerConnectionState

data class PlayerConnectionUpdateAction(
    val connectionState: PlayerConnectionState,
    val playerId: String,
    val afterReconnection: Boolean = false
) : Action
