package middleware

import app.state.AppState
import redux.Middleware
import redux.createMiddleware

/**
 * The plain link of the chain: passes every action on unchanged.
 */
fun defaultMiddleware(): Middleware<AppState> = createMiddleware { _, next, action -> next(action) }
