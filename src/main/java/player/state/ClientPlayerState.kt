/*
 * Immutable value holding a player's three optional timestamps, waiting state, readiness and
 * optional tag.
 */
package player.state

import model.PlayerState
import timing.Timestamp

data class ClientPlayerState(
    val startFromTime: Timestamp?,
    val playerTurnTimeout: Timestamp?,
    val waitPlayerUntilTime: Timestamp?,
    val state: PlayerState.PlayerWaitingState,
    val ready: Boolean,
    val tag: String?
)
