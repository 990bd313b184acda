/*
 * Immutable view model of the game lifecycle state, with an optional termination reason and an
 * optional error state.
 */
package app.player.view

import app.config.GameLifecycleState
import app.round.ErrorState
import game.reason.TerminationGameReason

data class GameLifecycleViewModel(
    val state: GameLifecycleState,
    val reason: TerminationGameReason?,
    @Skippable
    val errorState: ErrorState?,
    val isGameFinished: Boolean
)
