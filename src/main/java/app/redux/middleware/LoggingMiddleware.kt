/*
 * Logs every dispatched action at debug level unless it is a SilentAction, then always forwards it
 * unchanged.
 */
package app.redux.middleware

import app.state.AppState
import logging.Logger
import redux.Action
import redux.Middleware
import redux.createMiddleware

fun createLoggingMiddleware(tag: String?, logger: Logger) = createMiddleware<AppState> { _, next, action ->
    if (action !is SilentAction) {
        logger.debug(tag, "* DISPATCHED: $action", action)
    }

    next(action)
}
