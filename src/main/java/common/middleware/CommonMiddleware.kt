package common.middleware

import app.state.AppState
import redux.Middleware
import redux.createMiddleware

/**
 * The store's common step: every action goes on unchanged.
 */
fun createCommonMiddleware(): Middleware<AppState> = createMiddleware { _, next, action -> next(action) }
