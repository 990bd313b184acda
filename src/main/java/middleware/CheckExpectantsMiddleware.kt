/*
 * Builds a middleware that checks expectant actions against the expectants in the current client
 * state before passing them on. Finishing a timer or completing a stage expects the action's
 * expectant id to be present, while creation expects it to be absent. A mismatch only logs a
 * warning with the full expectant list and the action.
 */
package middleware

import app.action3.ExpectantClientAction
import app.action3.ExpectantCreatedClientAction
import app.action3.ExpectantStageCompletedClientAction
import app.action3.ExpectantTimerFinishedClientAction
import app.state.AppState
import game.extensions.clientState
import logging.Logger
import redux.Action
import redux.Middleware
import redux.Store

fun createCheckExpectantsMiddleware(logger: Logger): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean = action is ExpectantClientAction
    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as ExpectantClientAction
        val expectants = store.state.clientState().expectants
        // Other ExpectantClientAction subtypes match no branch and go straight on to next.
        when (action) {
            is ExpectantTimerFinishedClientAction -> {
                if (!expectants.any { it.id == action.expectantId }) {
                    logger.warn(message = "CheckExpectantsMiddleware: Expectant is not exists, can't finish it: $expectants, $action")
                }
            }
            is ExpectantCreatedClientAction -> {
                if (expectants.any { it.id == action.expectant.id }) {
                    logger.warn(message = "CheckExpectantsMiddleware: Expectant already exists, can't add it: $expectants, $action")
                }
            }
            is ExpectantStageCompletedClientAction -> {
                if (!expectants.any { it.id == action.expectantId }) {
                    logger.warn(message = "CheckExpectantsMiddleware: Expectant  is not exists, can't complete stage: $expectants, $action")
                }
            }
        }
        // Reached after every check, so this middleware never blocks or changes an action.
        next(action)
    }
}
