/*
 * Marks the game as finished on a ClearAction. The reducer accepts only that action and returns a
 * copy of the state with lifecycleState set to FINISHED, carrying every other field over.
 */
package game.reducer

import action.ClearAction
import app.config.GameLifecycleState
import app.state.AppState
import redux.Action
import redux.Reducer

fun createFinishReducer(): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action) = action is ClearAction

        override fun reduce(appState: AppState, action: Action): AppState {
            action as ClearAction

            return appState.copy(
                lifecycleState = GameLifecycleState.FINISHED,
            )
        }
    }
}
