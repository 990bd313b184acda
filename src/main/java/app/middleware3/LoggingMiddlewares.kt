package app.middleware3

import app.redux.middleware.SilentAction
import app.state.AppState
import logging.Logger
import redux.Middleware
import redux.createMiddleware

/**
 * Logs the state an action leaves behind, after the rest of the chain has reduced it.
 */
fun createStateLogger(logger: Logger): Middleware<AppState> = createMiddleware { store, next, action ->
    next(action)
    if (action !is SilentAction) {
        logger.debug(message = "State after $action: ${store.state}")
    }
}

/**
 * Logs each action before passing it on.
 */
fun createActionLogger(logger: Logger): Middleware<AppState> = createMiddleware { _, next, action ->
    if (action !is SilentAction) {
        logger.debug(message = "Action: $action", meta = action)
    }
    next(action)
}
