/*
 * Reports a player's new connection state, whether no players remain active, and an optional
 * reconnect deadline held as a string.
 */
package app.mechanics

import state.PlayerStateAware
import model.PlayerConnectionState

data class PlayerConnectionChangedMechanicAction(val playerId : String,
                                                 val state : PlayerConnectionState,
                                                 val isNoneActivePlayers : Boolean,
                                                 val reconnectUntilTime : String?) :
    MechanicAction(), PlayerStateAware
