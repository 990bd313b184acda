/*
 * Data holder for one player's waiting state with optional timing values and a tag.
 */
package app.player.view

import model.PlayerIdentity
import model.PlayerState.PlayerWaitingState
import timing.Timestamp

data class PlayerStateViewModel(
    override val playerId: String,
    val state: PlayerWaitingState,
    val startFromTime: Timestamp?,
    val playerTurnTimeout: Timestamp?,
    val waitPlayerUntilTime: Timestamp?,
    val tag: String?
) : PlayerIdentity
