/*
 * Adapts a ClientLifecycleReducer into a redux Reducer over AppState that accepts only mechanic
 * actions carrying a reason. For each accepted action, the client state is passed through
 * reduceState, and its error is then replaced. The replacement is a processing-reason error while
 * finishing, an error derived from the reason and table once finished, and null for any other
 * action. The null case clears an earlier error.
 */
package app.reducer2

import app.mechanics.FinishGameMechanicAction
import app.mechanics.FinishingGameMechanicAction
import app.mechanics.MechanicActionWithReason
import app.player.view.toErrorState
import app.reducer.ClientLifecycleReducer
import app.round.ErrorState
import app.state.AppState
import game.extensions.clientState
import game.reason.ProcessingReason
import redux.Action
import redux.Reducer

fun createClientLifecycleReducer(clientLifecycleReducer: ClientLifecycleReducer): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean {
            return action is MechanicActionWithReason
        }

        override fun reduce(state: AppState, action: Action): AppState {
            // The cast holds only when reduce runs after accepts returned true; otherwise it
            // throws ClassCastException.
            action as MechanicActionWithReason
            val errorState = when (action) {
                is FinishingGameMechanicAction -> ErrorState(reason = ProcessingReason)
                is FinishGameMechanicAction -> action.reason.toErrorState(state.table)
                else -> null
            }
            return state.copy(
                clientState = clientLifecycleReducer.reduceState(state = state.clientState())
                    .copy(error = errorState)
            )
        }
    }
}
