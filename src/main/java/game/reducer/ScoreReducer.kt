/*
 * Keeps AppState.timers in step with timer actions. The reducer accepts every TimerAction and only
 * adds or removes that action's timerTag, changing no other field. Because the when is the
 * returned value, its three branches cover every TimerAction this reducer receives.
 */
package game.reducer

import app.state.AppState
import timer.PlayerTurnTimerAction
import timer.StartTimerAction
import timer.TimerAction
import timer.TimerEvent
import timer.TimerMode
import redux.Action
import redux.Reducer

fun createScoreReducer(): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean = action is TimerAction

        override fun reduce(appState: AppState, action: Action): AppState {
            val timerAction = action as TimerAction

            // timers tracks the running timers. Starting a timer adds its tag, a timer event
            // removes it, and a fired timer removes it only in DELAY mode.
            return when (timerAction) {
                is StartTimerAction -> {
                    appState.copy(
                        timers = appState.timers + timerAction.timerTag
                    )
                }

                is TimerEvent -> {
                    // Removing a tag that is not present leaves timers as it was.
                    appState.copy(
                        timers = appState.timers - timerAction.timerTag
                    )
                }

                is PlayerTurnTimerAction -> {
                    // In any mode other than DELAY, the same state object is returned, so the tag
                    // stays in timers.
                    if (timerAction.mode == TimerMode.DELAY) {
                        appState.copy(
                            timers = appState.timers - timerAction.timerTag
                        )
                    } else {
                        appState
                    }
                }
            }
        }
    }
}
