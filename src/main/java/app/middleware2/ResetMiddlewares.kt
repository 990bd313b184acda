/*
 * On an ExitFromClientAction, dispatches FinishingGameMechanicAction with ProcessingReason through
 * the store first. Only then does it hand the exit action to next, so finishing is dispatched
 * before the exit moves on.
 */
package app.middleware2

import app.action.ExitFromClientAction
import app.mechanics.FinishingGameMechanicAction
import game.reason.ProcessingReason
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

fun resetMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is ExitFromClientAction

    override fun handle(
            store: Store<AppState>,
            next: (Action) -> Unit,
            action: Action
    ) {
        action as ExitFromClientAction
        store.dispatch(FinishingGameMechanicAction(ProcessingReason))
        next(action)
    }
}
