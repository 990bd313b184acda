/*
 * Turns a game termination reason into the ErrorState for a table, or null when no state should be
 * shown. Timeout and lost-connection reasons always give a state, and it carries the affected
 * player's userInfo only when that player is not table.currentPlayer(). An exit gives a state only
 * in that case. The four remaining reasons give a state that holds just the reason.
 */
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

fun TerminationGameReason.toErrorState(table: FennelioTable): ErrorState? = when (this) {
    is PlayerTimeoutReason -> {
        // The cast throws unless findById yields a FennelioPlayer.
        val user = (table.players.findById(playerId) as FennelioPlayer).userInfo
        // For example, if B times out while A is current, userInfo is B's; if B itself is current,
        // userInfo is null.
        ErrorState(reason = this, userInfo = if (playerId != table.currentPlayer().playerId) user else null)
    }

    is PlayerLostConnectionReason -> {
        val user = (table.players.findById(playerId) as FennelioPlayer).userInfo
        ErrorState(reason = this, userInfo = if (playerId != table.currentPlayer().playerId) user else null)
    }

    is PlayerExitReason -> {
        if (playerId != table.currentPlayer().playerId) {
            ErrorState(reason = this, userInfo = table.players.findById(playerId).userInfo)
        } else {
            null
        }
    }

    is GameErrorReason, is GameFinishedReason, is ProcessingReason, is WaitingForConnectionReason -> ErrorState(reason = this)
}
