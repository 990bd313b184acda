package game.scene.store

import app.botturn.createPlayerTurnMiddleware
import app.client.epic.clientEpicMechanic
import app.client.middleware.clientConsumeFromClientActionsMiddleware
import app.client.middleware.sendEventsToServerMiddleware
import app.config.LogicReduxConfig
import app.game.turns.BotRulesProvider
import app.game.turns.SceneModule
import app.logic.ClientSettings
import app.mechanic.epic.playerTurnMechanicEpic
import app.middleware.botMiddleware
import app.middleware2.checkCombinationsMiddleware
import app.middleware2.loadMiddleware
import app.player.view.ClientReduxConfig
import app.reducer.ClientLifecycleReducer
import app.state.AppState
import app.table.scene.PlayerTurnMechanicReducer
import app.turn.ActionResolver
import app.turn.epic.otherPlayerAutoTurnEpic
import app.turn.epic.otherPlayerTurnEpic
import app.turn.epic.playerTurnEpic
import logging.Logger
import onlinegame.ClientEventSource
import org.kodein.di.DI
import org.kodein.di.instance
import async.AsyncProvider
import redux.Epic
import redux.Middleware

/**
 * Builds the store pieces for an online match. The bot rules provider gets a list holding only
 * currentPlayerId.
 */
class OnlineGameStore(
    di: DI,
    private val currentPlayerId: String,
    private val clientGameStoreContract: ClientGameStoreContract = ClientGameStoreContract(di, currentPlayerId),
    private val botGameStoreContract: BotRulesProvider = BotRulesProvider(di, listOf(currentPlayerId))
) : SceneModule {
    /**
     * Kodein resolves each of these delegates on first access, not when the store is constructed.
     */
    private val gameLogicInteractor: ClientSettings by di.instance()
    private val clientLifecycleReducer: ClientLifecycleReducer by di.instance()
    private val logicConfig: LogicReduxConfig by di.instance()
    private val clientReduxConfig: ClientReduxConfig by di.instance()
    private val logger: Logger by di.instance()
    private val playerTurnInteractor: ActionResolver by di.instance()
    private val asyncProvider: AsyncProvider by di.instance()
    private val fromClientEventsObserver: ClientEventSource by di.instance()
    private val playerTurnMechanicReducer: PlayerTurnMechanicReducer by di.instance()

    override fun getMiddlewares(): List<Middleware<AppState>> {
        // Order: client contract first, then the bot pieces (only with auto-step), then the fixed
        // tail. listOfNotNull drops the server sender when it is null.
        return clientGameStoreContract.getMiddlewares() +
                (if (clientReduxConfig.isAutoStepCurrentPlayer) {
                    // With auto-step on, the bot middleware takes turns only for currentPlayerId.
                    // Other players' turns are left to the remaining middlewares.
                    botGameStoreContract.getMiddlewares() +
                            listOf(
                                createPlayerTurnMiddleware(),
                                botMiddleware(true, accept = { it == currentPlayerId })
                            )
                } else {
                    listOf()
                }) +
                listOfNotNull(
                    clientConsumeFromClientActionsMiddleware(asyncProvider, fromClientEventsObserver),
                    checkCombinationsMiddleware(),
                    loadMiddleware(),
                    if (logicConfig.supportBackwardActions())
                        sendEventsToServerMiddleware(gameLogicInteractor, asyncProvider)
                    else null
                )
    }

    override fun getEpics(): List<Epic<AppState>> {
        // Bot epics are gated by clientReduxConfig, while the turn epics below are gated by
        // logicConfig. Each flag is read separately.
        return clientGameStoreContract.getEpics() +
                listOfNotNull(clientEpicMechanic(clientLifecycleReducer)) +
                (if (clientReduxConfig.isAutoStepCurrentPlayer) {
                    botGameStoreContract.getEpics()
                } else {
                    listOf()
                }) +
                (if (logicConfig.isAutoStepCurrentPlayer) {
                    // The first two predicates are complementary, so each player id goes to
                    // exactly one of playerTurnEpic and otherPlayerTurnEpic.
                    // otherPlayerAutoTurnEpic also matches every player except the local one.
                    listOf(
                        playerTurnEpic(playerTurnInteractor, playerTurnMechanicReducer) { it == currentPlayerId },
                        otherPlayerTurnEpic(playerTurnInteractor, playerTurnMechanicReducer) { it != currentPlayerId },
                        otherPlayerAutoTurnEpic(
                            playerTurnInteractor,
                            clientReduxConfig,
                            playerTurnMechanicReducer
                        ) { it != currentPlayerId },
                        playerTurnMechanicEpic(playerTurnInteractor, playerTurnMechanicReducer)
                    )
                } else {
                    listOf()
                })
    }
}
