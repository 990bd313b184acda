package core.logic.client.store.ext

import app.config.isFinished
import app.party.Party
import app.state.AppState
import app.table.FennelioTable
import game.extensions.isGameFinished

fun AppState.isFinished() = lifecycleState.isFinished()

/** The table's round: its party, in progress until a player has won the game. */
fun FennelioTable.currentRound() = Round(gameInfo.party, if (isGameFinished()) RoundState.FINISHED else RoundState.PROGRESS)

class Round(val party: Party, val state: RoundState)

enum class RoundState {
    PROGRESS, FINISHED;

    val isProgress get() = this == PROGRESS
}
