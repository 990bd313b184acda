package app.player.view

import app.round.ErrorState
import app.table.FennelioTable
import fennelio.game.FennelioPlayer
import game.extensions.currentPlayer
import game.reason.GameErrorReason
import game.reason.GameFinishedReason
import game.reason.PlayerExitReason
import game.reason.PlayerLostConnectionReason
import game.reason.PlayerTimeoutReason
import game.reason.ProcessingReason
import game.reason.TerminationGameReason
import game.reason.WaitingForConnectionReason
import model.findById

/**
 * Returns null only when the current player exits. Timeout and lost connection still give a state,
 * just without user info for the current player.
 */
fun TerminationGameReason.toErrorState(table: FennelioTable): ErrorState? = when (this) {
    is PlayerTimeoutReason -> {
        // The cast throws unless findById yields a FennelioPlayer.
        val user = (table.players.findById(message) as FennelioPlayer).userInfo
        // User info is attached only when the reason concerns another player.
        ErrorState(reason = this, user = if (message != table.currentPlayer().playerId) user else null)
    }

    is PlayerLostConnectionReason -> {
        val user = (table.players.findById(message) as FennelioPlayer).userInfo
        ErrorState(reason = this, user = if (message != table.currentPlayer().playerId) user else null)
    }

    is PlayerExitReason -> {
        if (message != table.currentPlayer().playerId) {
            ErrorState(reason = this, user = table.players.findById(message).userInfo)
        } else {
            null
        }
    }

    is GameErrorReason, is GameFinishedReason, is ProcessingReason, is WaitingForConnectionReason -> ErrorState(reason = this)
}
