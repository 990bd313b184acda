/*
 * Assembles one application state store on first use. It combines the built-in game and finish
 * reducers with caller-supplied reducers, wraps them in a logging enhancer, the caller's enhancers
 * and a middleware enhancer whose chain starts with a tagged logging middleware, and seeds the
 * store with the preloaded state. Reducer and logger dependencies are DI-delegated properties, so
 * they are looked up only when the store is first built.
 */
package store.core

import app.state.AppState
import game.reducer.createFinishReducer
import game.reducer.createGameReducer
import app.earnpoints2.CombinationsMechanicReducer
import app.earnpoints2.EarnPointsMechanicReducer
import app.redux.middleware.createLoggingMiddleware
import redux.createLoggingEnhancer
import redux.createMiddlewareEnhancer
import app.table.scene.CircleReducer
import app.table.scene.GameLifecycleReducer
import app.table.scene.PlayerTurnMechanicReducer
import app.table.scene.SeatOrderReducer
import app.table.scene.TableSceneReducer
import logging.Logger
import redux.compose
import redux.createStore
import redux.Middleware
import redux.Reducer
import redux.Store
import redux.combineReducers
import org.kodein.di.DI
import org.kodein.di.instance
import app.table.act.SceneActReducer

/**
 * The tag labels the logging middleware's output. External reducers, middlewares and enhancers are
 * appended after the built-in entries and never replace them.
 */
class GameStore(
    di: DI,
    private val tag: String,
    private val preloadedState: AppState,
    externalReducers: List<Reducer<AppState>>,
    externalMiddlewares: List<Middleware<AppState>>,
    externalEnhancers: List<((Reducer<AppState>, AppState, Any?) -> Store<AppState>) -> (Reducer<AppState>, AppState, Any?) -> Store<AppState>>
) {
    private val reducers = externalReducers
    private val middlewares = externalMiddlewares
    private val enhancers = externalEnhancers

    private val mechanicLifecycleReducer: GameLifecycleReducer by di.instance()
    private val sceneReducer: TableSceneReducer by di.instance()
    private val sceneActReducer: SceneActReducer by di.instance()
    private val playerTurnMechanicReducer: PlayerTurnMechanicReducer by di.instance()
    private val teamsMechanicReducer: SeatOrderReducer by di.instance()
    private val tradeMechanicReducer: CircleReducer by di.instance()
    private val earnPointsMechanicReducer: EarnPointsMechanicReducer by di.instance()
    private val combinationsMechanicReducer: CombinationsMechanicReducer by di.instance()
    private val logger: Logger by di.instance()

    /**
     * Built once, on the first read of store or state. Later reads return the same instance.
     */
    val store by lazy {
        val rootReducers = listOf(
            createGameReducer(
                mechanicLifecycleReducer,
                teamsMechanicReducer,
                tradeMechanicReducer,
                earnPointsMechanicReducer,
                combinationsMechanicReducer,
                playerTurnMechanicReducer,
                sceneReducer,
                sceneActReducer
            ),
            createFinishReducer()
        ) + reducers

        // Every entry, built-in first and then external, is passed to combineReducers in list
        // order.
        val reducer = combineReducers(*rootReducers.toTypedArray())

        val storeEnhancers = listOf(
            createLoggingEnhancer<AppState>(logger),
        ) + enhancers

        // The tagged logging middleware is placed ahead of any caller middleware in the list.
        val storeMiddlewares = listOf(
            createLoggingMiddleware(tag, logger),
        ) + middlewares

        // The middleware enhancer is applied after all other enhancers
        val composeEnhancers = compose(storeEnhancers + listOf(createMiddlewareEnhancer(*storeMiddlewares.toTypedArray())))

        createStore(
            reducer,
            preloadedState,
            composeEnhancers,
            logger
        )
    }

    /**
     * Reads the current store state on every access, building the store first if it does not exist
     * yet.
     */
    val state get() = store.state
}
