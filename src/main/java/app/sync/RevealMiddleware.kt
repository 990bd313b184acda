/*
 * Intercepts ErrorAction: while the timer flag is set it dispatches one TimerEvent per tag in
 * state.timers, then passes the error to the next handler.
 */
package app.sync

import app.action3.ErrorAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState
import timer.TimerEvent

fun createMiddleware(): Middleware<AppState> = object : Middleware<AppState> {

    override fun canHandle(action: Action): Boolean {
        return action is ErrorAction
    }

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val errorAction = action as ErrorAction
        val state = store.state
        if (state.isTimerActive) {
            state.timers.forEach { tag ->
                store.dispatch(TimerEvent(tag))
            }
        }
        // The error continues down the chain whether or not timer events were dispatched.
        next(errorAction)
    }
}
