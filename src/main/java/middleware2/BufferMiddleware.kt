package middleware2

import app.action3.AddToBufferAction
import app.state.AppState
import game.expectant.ExpectantRelatedAction
import buffer.BufferGuard
import redux.Reducer
import redux.Store

object BufferMiddleware {

    fun create(
        bufferInteractor: BufferGuard<AppState>,
    ): ((Reducer<AppState>, AppState, Any?) -> Store<AppState>) -> ((Reducer<AppState>, AppState, Any?) -> Store<AppState>) {
        return { BufferStoreEnhancer(it, bufferInteractor) }
    }

    private class BufferStoreEnhancer(
        private val storeCreator: (Reducer<AppState>, AppState, Any?) -> Store<AppState>,
        private val bufferInteractor: BufferGuard<AppState>,
    ) : (Reducer<AppState>, AppState, Any?) -> Store<AppState> {
        /**
         * canPut must return true only for ExpectantRelatedAction instances, or the cast throws. It must
         * also refuse AddToBufferAction, because that wrapper is dispatched again through this
         * same function and would otherwise loop.
         */
        override fun invoke(
            reducer: Reducer<AppState>,
            initialState: AppState,
            args: Any?,
        ): Store<AppState> {
            val store = storeCreator(reducer, initialState, args)
            // Captured before dispatch is replaced, so refused actions go to the original chain
            // instead of re-entering this wrapper.
            val nextDispatch = store.dispatch
            // Actions the buffer accepts are wrapped and dispatched again instead of being passed on
            store.dispatch = { action ->
                val state = store.state
                if (bufferInteractor.canPut(state, action)) store.dispatch(AddToBufferAction(action as ExpectantRelatedAction))
                else nextDispatch(action)
            }
            return store
        }
    }
}
