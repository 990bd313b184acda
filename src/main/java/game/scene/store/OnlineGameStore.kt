/*
 * Assembles the Redux middlewares and epics for an online game scene from services and config
 * flags pulled out of the DI container. The feature provider's lists always come first. Bot rules,
 * the player-turn middleware and a bot middleware join only when isAutoStepCurrentPlayer is set.
 * Sending events to the server depends on supportBackwardActions, and the turn reducers depend on
 * supportPlayerTurnActions. Both getters build fresh lists on every read, so the flags are checked
 * each time a list is requested.
 */
package game.scene.store

import app.botturn.createPlayerTurnMiddleware
import app.reducer2.createClientLifecycleReducer
import app.client.middleware.clientConsumeFromClientActionsMiddleware
import app.client.middleware.clientSendEventsToServerMiddleware
import app.config.LogicReduxConfig
import app.game.turns.BotRulesProvider
import app.game.turns.SceneModule
import logic.GameLogic
import game.turn.createPlayerTurnUpdateReducer
import app.middleware.botMiddleware
import app.middleware2.checkCombinationsMiddleware
import app.middleware2.loadMiddleware
import app.player.view.ClientReduxConfig
import app.reducer.ClientLifecycleReducer
import app.state.AppState
import app.table.scene.PlayerTurnMechanicReducer
import app.turn.ActionResolver
import playerturn.answerTurnReducer
import playerturn.resetTurnReducer
import playerturn.turnSelectionReducer
import logging.Logger
import onlinegame.ClientEventSource
import org.kodein.di.DI
import org.kodein.di.instance
import async.AsyncProvider
import redux.Epic
import redux.Middleware

/**
 * The default bot rules always receive listOf(currentPlayerId) as their second argument, whatever
 * isAutoStepCurrentPlayer holds.
 */
class OnlineGameStore(
    di: DI,
    private val currentPlayerId: String,
    private val clientGameStoreContract: GameFeatureProvider = GameFeatureProvider(di, currentPlayerId),
    private val botGameStoreContract: BotRulesProvider = BotRulesProvider(di, listOf(currentPlayerId))
) : SceneModule {
    /**
     * Kodein's by di.instance() resolves each of these services on first access, not when the
     * store is constructed.
     */
    private val gameLogicInteractor: GameLogic by di.instance()
    private val clientLifecycleReducer: ClientLifecycleReducer by di.instance()
    private val logicConfig: LogicReduxConfig by di.instance()
    private val clientReduxConfig: ClientReduxConfig by di.instance()
    private val logger: Logger by di.instance()
    private val playerTurnInteractor: ActionResolver by di.instance()
    private val asyncProvider: AsyncProvider by di.instance()
    private val fromClientEventsObserver: ClientEventSource by di.instance()
    private val playerTurnMechanicReducer: PlayerTurnMechanicReducer by di.instance()

    /**
     * Order is feature middlewares, then the optional auto-step group, then the client middlewares
     * in the order written.
     */
    override val middlewares: List<Middleware<AppState>> get() {
        return clientGameStoreContract.middlewares +
                (if (clientReduxConfig.isAutoStepCurrentPlayer) {
                    // The bot middleware here accepts only currentPlayerId, so it steps for the
                    // local player alone. The bot store instead accepts everyone else and passes
                    // botConfig.isDelayForBot where this passes true.
                    botGameStoreContract.middlewares +
                            listOf(
                                createPlayerTurnMiddleware(),
                                botMiddleware(true, accept = { it == currentPlayerId })
                            )
                } else {
                    // An empty list keeps the concatenation well formed when auto-step is off.
                    listOf()
                }) +
                listOfNotNull(
                    clientConsumeFromClientActionsMiddleware(gameLogicInteractor, asyncProvider),
                    checkCombinationsMiddleware(),
                    loadMiddleware(),
                    if (logicConfig.supportBackwardActions)
                        clientSendEventsToServerMiddleware(asyncProvider, fromClientEventsObserver)
                    else null
                )
    }

    /**
     * Epics go feature first, then the lifecycle reducer, then the optional bot epics, then the
     * turn reducers.
     */
    override val epics: List<Epic<AppState>> get() {
        return clientGameStoreContract.epics +
                listOfNotNull(createClientLifecycleReducer(clientLifecycleReducer)) +
                (if (clientReduxConfig.isAutoStepCurrentPlayer) {
                    // The bot epics follow the same auto-step flag as the bot middlewares above.
                    botGameStoreContract.epics
                } else {
                    listOf()
                }) +
                (if (logicConfig.supportPlayerTurnActions) {
                    // The first two predicates are complementary, so each player id goes to
                    // exactly one of turnSelectionReducer and resetTurnReducer.
                    // answerTurnReducer also matches every player except the local one.
                    listOf(
                        turnSelectionReducer(playerTurnInteractor, playerTurnMechanicReducer) { it == currentPlayerId },
                        resetTurnReducer(playerTurnInteractor, playerTurnMechanicReducer) { it != currentPlayerId },
                        answerTurnReducer(
                            playerTurnInteractor,
                            clientReduxConfig,
                            playerTurnMechanicReducer
                        ) { it != currentPlayerId },
                        createPlayerTurnUpdateReducer(playerTurnInteractor, playerTurnMechanicReducer)
                    )
                } else {
                    // Without supportPlayerTurnActions, no turn selection, reset, answer or update
                    // reducers are registered.
                    listOf()
                })
    }
}
