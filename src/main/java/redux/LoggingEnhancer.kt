package redux

import logger.outputs.Logger

/**
 * Logs what a dispatch throws, once, and throws it on.
 */
fun <S> createLoggingEnhancer(logger: Logger): StoreEnhancer<S> = { storeCreator ->
    { reducer, initialState, options ->
        val store = storeCreator(reducer, initialState, options)
        val next = store.dispatch
        var logged: Throwable? = null
        store.dispatch = { action ->
            try {
                next(action)
            } catch (e: Throwable) {
                // Nested dispatches rethrow the same exception; it is logged where it was thrown.
                if (e !== logged) {
                    logged = e
                    logger.error(tag = "Store", message = "Dispatch failed: $action", exception = e)
                }
                throw e
            }
        }
        store
    }
}
