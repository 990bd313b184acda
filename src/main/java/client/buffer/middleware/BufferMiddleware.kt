package client.buffer.middleware

import app.action3.ReleaseBufferAction
import buffer.BufferGuard
import app.state.AppState
import app.buffer.ReleaseBufferTrigger
import game.extensions.clientState
import logging.Logger
import async.AsyncProvider
import redux.Action
import redux.Middleware
import redux.Store

fun releaseBufferTriggerMiddlewares(
    logger: Logger,
    bufferInteractor: BufferGuard<AppState>,
    asyncProvider: AsyncProvider
) = listOf(
    releaseBufferTriggerMiddleware(bufferInteractor, asyncProvider),
)

fun releaseBufferTriggerMiddleware(
    bufferInteractor: BufferGuard<AppState>,
    asyncProvider: AsyncProvider
): Middleware<AppState> = object : Middleware<AppState> {

    override fun canHandle(action: Action) = action is ReleaseBufferTrigger

    override fun handle(store: Store<AppState>, next: (Action) -> Unit, action: Action) {
        val trigger = action as ReleaseBufferTrigger
        // Passing the trigger on first lets the reducers see it before the buffered actions are
        // read back from the state.
        next(trigger)
        // The buffer is read, released and replayed in one block on the store's thread, so two
        // triggers in a row cannot both replay the same buffered actions.
        asyncProvider.launchSequentialComputation {
            val appState = store.state
            val bufferAction = appState.clientState().bufferedActions
            if (bufferAction.isEmpty() || !bufferInteractor.canRelease(appState, trigger)) {
                // nothing pending, or the guard refused the release
                return@launchSequentialComputation
            }
            // The release lands before any replayed action; the list is replayed in its stored order.
            store.dispatch(ReleaseBufferAction(count = bufferAction.size))
            bufferAction.forEach {
                store.dispatch(it)
            }
        }
    }
}
