package redux

/**
 * Sees the actions it [canHandle] before the reducers; [handle] passes one on with `next`, or
 * drops it by not calling `next`. Other actions go past it unchanged.
 */
interface Middleware<S> {
    fun canHandle(action: Action): Boolean

    fun handle(store: Store<S>, next: (Action) -> Unit, action: Action)
}

/**
 * A middleware that handles every action with [block].
 */
fun <S> createMiddleware(block: (store: Store<S>, next: (Action) -> Unit, action: Action) -> Unit): Middleware<S> {
    return object : Middleware<S> {
        override fun canHandle(action: Action): Boolean = true

        override fun handle(store: Store<S>, next: (Action) -> Unit, action: Action) = block(store, next, action)
    }
}

/**
 * Puts [middlewares] in front of the created store's dispatch, the first one outermost. A
 * middleware's `store.dispatch` is the store's dispatch as the other enhancers leave it, so an
 * action it dispatches starts again from the top.
 */
fun <S> createMiddlewareEnhancer(vararg middlewares: Middleware<S>): StoreEnhancer<S> = { storeCreator ->
    { reducer, initialState, options ->
        val store = storeCreator(reducer, initialState, options)
        store.dispatch = middlewares.foldRight(store.dispatch) { middleware, next ->
            { action -> if (middleware.canHandle(action)) middleware.handle(store, next, action) else next(action) }
        }
        store
    }
}
