/*
 * Wraps a store creator so that the resulting store's dispatch intercepts expectant actions that
 * are not yet accepted. Such an action reaches the original dispatch only when it equals the
 * action held by the first tracked expectant of its class. Otherwise it is wrapped with a fresh id
 * in ExpectantCreatedClientAction and dispatched again through the replaced dispatch. All other
 * actions pass straight on.
 */
package middleware2

import app.action3.ExpectantCreatedClientAction
import game.expectant.ExpectantAction
import app.state.AppState
import game.expectant.ExpectantWrapper
import game.extensions.findFirstOfClass
import game.extensions.clientStateOrNull
import ids.IdsProvider
import logging.Logger
import redux.Reducer
import redux.Store

object GameLoggerMiddleware {

    fun create(
        gameLogger: Logger,
        idsProvider: IdsProvider,
    ): ((Reducer<AppState>, AppState, Any?) -> Store<AppState>) -> ((Reducer<AppState>, AppState, Any?) -> Store<AppState>) {
        return { GameLoggerStoreEnhancer(it, gameLogger, idsProvider) }
    }

    private class GameLoggerStoreEnhancer(
        private val storeCreator: (Reducer<AppState>, AppState, Any?) -> Store<AppState>,
        private val gameLogger: Logger,
        private val idsProvider: IdsProvider,
    ) : (Reducer<AppState>, AppState, Any?) -> Store<AppState> {
        override fun invoke(
            reducer: Reducer<AppState>,
            initialState: AppState,
            args: Any?,
        ): Store<AppState> {
            val store = storeCreator(reducer, initialState, args)
            // Captured before reassignment so that pass-through calls reach the previous dispatch
            // rather than this wrapper.
            val nextDispatch = store.dispatch
            store.dispatch = { action ->
                val state = store.state
                // Unaccepted expectant actions pass on only when they match the tracked expectant of their class
                if (action is ExpectantAction && !action.isAccepted()) {
                    // With no client state, expectants is null, so the lookup yields null and the
                    // action gets wrapped instead of passed on.
                    val expectants = state.clientStateOrNull()?.expectants
                    val expectantWrapper = expectants?.findFirstOfClass(action::class)
                    if (expectantWrapper != null && action == expectantWrapper.action) {
                        if (expectantWrapper.isPending) {
                            // A matching expectant that is still pending only logs a warning; the
                            // action is dispatched anyway.
                            gameLogger.warn(message = "applyExpectant: Expectant $expectantWrapper, should be started")
                        }
                        nextDispatch(action)
                    } else {
                        val expectantCreatedAction = ExpectantCreatedClientAction(ExpectantWrapper(idsProvider.next(), action))
                        // Goes through the replaced store.dispatch, so the wrapper action also
                        // passes through this interceptor.
                        store.dispatch(expectantCreatedAction)
                    }
                } else nextDispatch(action)
            }
            return store
        }
    }
}
