/*
 * Builds a game store from a scene module's reducers and middlewares plus caller-supplied extras,
 * and exposes it as a game client. Construction resolves the buffer guard, logger, redux config
 * and ids provider from DI. It then puts them into a built-in middleware list that is handed to
 * the store separately from the other middlewares. Dispatches go straight to the inner store, and
 * each observe method derives its flow from observeAppState by filtering or mapping.
 */
package game.client

import app.game.turns.SceneModule
import app.player.view.ClientReduxConfig
import app.round.ClientState
import app.table.FennelioTable
import buffer.BufferGuard
import app.state.AppState
import game.extensions.clientStateOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import logging.Logger
import middleware2.BufferMiddleware
import middleware2.GameLoggerMiddleware
import ids.IdsProvider
import org.kodein.di.DI
import org.kodein.di.instance
import redux.Action
import redux.Middleware
import redux.Reducer
import store.core.GameStore
import store.core.StoreBase

/**
 * @param storeContract - any module that implements [SceneModule] override all mandatory properties and configurations.
 *  So, we create store without manually specified properties
 *
 *  @param externalMiddlewares, is used as additional store configuration
 */
class GameClientImpl(
    di: DI,
    tag: String,
    storeContract: SceneModule,
    preloadedState: AppState = AppState(),
    externalReducers: List<Reducer<AppState>> = emptyList(),
    externalMiddlewares: List<Middleware<AppState>> = emptyList(),
) : StoreBase<AppState>(di), GameClient {
    /**
     * Kodein delegates resolve lazily, so this is first fetched inside init when the buffer
     * middleware is created.
     */
    private val bufferInteractor: BufferGuard<AppState>
            by di.instance()
    private val gameLogger by di.instance<Logger>()
    private val clientReduxConfig by di.instance<ClientReduxConfig>()
    private val idsProvider by di.instance<IdsProvider>()
    override val store: GameStore
    override val reduxStore get() = store.store

    init {
        // In both lists the scene module's entries come first and the external ones follow, and
        // the store receives them in that order.
        val middlewares = storeContract.middlewares + externalMiddlewares
        val reducers = storeContract.epics + externalReducers
        // listOfNotNull drops the null branch, so this list holds one or two middlewares depending
        // on validateExpectantActions.
        val builtInMiddlewares = listOfNotNull(
            // THIS MUST REMAIN AT THE TOP OF THE LIST
            BufferMiddleware.create(bufferInteractor),
            if (clientReduxConfig.validateExpectantActions) {
                GameLoggerMiddleware.create(gameLogger, idsProvider)
            } else {
                // With validation off, no logger middleware is added.
                null
            }
        )

        store = GameStore(
            di, tag, preloadedState,
            reducers,
            middlewares,
            builtInMiddlewares
        )
    }

    /**
     * States without a table are skipped before mapping, so collectors only receive tables from
     * states where isTableExists is true.
     */
    override fun observeTableState(): Flow<FennelioTable> {
        return observeAppState()
            .filter { it.isTableExists }
            .map { it.table }
    }

    /**
     * Forwards to the same inner store that reduxStore returns.
     */
    override fun dispatch(action: Action) {
        store.store.dispatch(action)
    }

    override fun observeClientState(): Flow<ClientState> {
        return observeAppState().mapNotNull { it.clientStateOrNull() }
    }

    override fun observeStateIfTableExists(): Flow<AppState> {
        return observeAppState().filter { it.isTableExists }
    }
}
