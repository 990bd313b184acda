/*
 * Mirrors each client action to the server through ClientEventSource and also passes the same
 * action down the local middleware chain, starting the send before forwarding.
 */
package app.client.middleware

import app.action.BaseClientAction
import async.AsyncProvider
import app.state.AppState
import onlinegame.ClientEventSource
import redux.Action
import redux.Middleware
import redux.Store

fun clientSendEventsToServerMiddleware(
    asyncProvider: AsyncProvider,
    provider: ClientEventSource
) = object : Middleware<AppState> {

    override fun canHandle(action: Action) = action is BaseClientAction

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val clientAction = action as BaseClientAction

        // handle does not wait for the send to finish before forwarding the action.
        asyncProvider.launch {
            provider.sendEvent(clientAction)
        }

        next(clientAction)
    }
}
