/*
 * Converts a client player state into a PlayerState by copying its timing, state, readiness and
 * tag fields and attaching the given connection, which may be null.
 */
package mappers

import model.PlayerConnection
import model.PlayerState
import player.state.ClientPlayerState

fun ClientPlayerState.toConnection(connection: PlayerConnection?): PlayerState {
    return PlayerState(
        startFromTime = this.startFromTime,
        playerTurnTimeout = this.playerTurnTimeout,
        waitPlayerUntilTime = this.waitPlayerUntilTime,
        state = this.state,
        ready = this.ready,
        tag = this.tag,
        connection = connection
    )
}
