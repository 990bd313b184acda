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
        asyncProvider.computation {
            val appState = store.state
            val clientState = appState.clientState()
            val bufferAction = clientState.bufferedActions
            val toRelease = if (bufferAction.isNotEmpty() && bufferInteractor.canRelease(appState, trigger)) {
                bufferAction
            } else listOf()
            if (toRelease.isEmpty()) {
                // nothing pending, or the guard refused the release
                return@computation
            }
            // The release count comes from the same snapshot that is replayed below.
            val job = asyncProvider.launchSequentialComputation {
                store.dispatch(ReleaseBufferAction(count = toRelease.size))
            }
            // Waits until ReleaseBufferAction is dispatched, so it always lands before any
            // replayed action.
            job.join()
            asyncProvider.launchSequentialComputation {
                // Replays the list read earlier, in its stored order; actions buffered after that
                // read are not included.
                bufferAction.forEach {
                    store.dispatch(it)
                }
            }
        }
    }
}
