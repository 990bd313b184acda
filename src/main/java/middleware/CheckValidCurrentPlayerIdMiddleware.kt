/*
 * Builds a middleware that checks each table mechanic action after it has passed down the chain:
 * exactly one of its events must belong to the current player id, so zero or two matches both
 * fail. On failure it logs a warning, and it throws a SessionException with code 401 when the
 * client config marks session errors as unrecoverable. Otherwise, including when client state or
 * config is missing, it dispatches an ErrorAction.
 */
package middleware

import app.action3.ErrorAction
import app.round.ErrorState
import app.mechanics.TableMechanicAction
import app.state.AppState
import game.extensions.clientStateOrNull
import game.reason.GameErrorReason
import logging.Logger
import redux.Action
import redux.Middleware
import redux.Store
import session.SessionException

fun createCheckValidCurrentPlayerIdMiddleware(currentPlayerId: String, gameLogger: Logger): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action): Boolean = action is TableMechanicAction
    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        action as TableMechanicAction

        // The action is forwarded first, so the check follows it and never stops it.
        next(action)

        if (action.events.count { it.playerId == currentPlayerId } != 1) {
            val state = store.state
            gameLogger.warn(message = "checkValidCurrentPlayerIdMiddleware: currentPlayer id is not matched")
            state.clientStateOrNull()?.config?.let { config ->
                if (!config.isSessionErrorRecoverable) {
                    throw SessionException(401, "Not valid user session, id:$currentPlayerId")
                }
            }
            store.dispatch(
                ErrorAction(
                    error = ErrorState(
                        "Not valid user session, id:$currentPlayerId",
                        reason = GameErrorReason("internal error")
                    )
                )
            )
        }
    }
}
