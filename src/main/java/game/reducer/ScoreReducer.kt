package game.reducer

import game.state.AppState
import game.timer.PlayerTurnTimerAction
import game.timer.StartTimerAction
import game.timer.TimerAction
import game.timer.TimerEvent
import game.timer.TimerMode
import redux.Action
import redux.Reducer

fun createScoreReducer(): Reducer<AppState> {
    return object : Reducer<AppState> {
        override fun accepts(action: Action): Boolean = action is TimerAction

        override fun reduce(appState: AppState, action: Action): AppState {
            val timerAction = action as TimerAction

            // earnedCards here tracks timer keys. Starting a timer adds its key, a timer event
            // removes it, and a player-turn action removes it only in DELAY mode.
            return when (timerAction) {
                is StartTimerAction -> {
                    appState.copy(
                        earnedCards = appState.earnedCards + timerAction.timerKey
                    )
                }

                is TimerEvent -> {
                    appState.copy(
                        earnedCards = appState.earnedCards - timerAction.timerKey
                    )
                }

                is PlayerTurnTimerAction -> {
                    if (timerAction.mode == TimerMode.DELAY) {
                        appState.copy(
                            earnedCards = appState.earnedCards - timerAction.timerKey
                        )
                    } else {
                        // Player-turn actions in any mode other than DELAY leave the state as it
                        // is.
                        appState
                    }
                }
            }
        }
    }
}
