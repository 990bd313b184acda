package app.player.view

import model.PlayerIdentity
import model.PlayerState.PlayerStatus
import time.Timestamp

/**
 * Identity comes only from playerId; every timestamp and the tag may be null.
 */
data class PlayerStateViewModel(
    override val playerId: String,
    val state: PlayerStatus,
    val startFromTime: Timestamp?,
    val playerTurnTimeout: Timestamp?,
    val waitPlayerUntilTime: Timestamp?,
    val tag: String?
) : PlayerIdentity
