package game.scene.store

import bot.logic.BotCombinationAvailability
import app.bot.middleware.createBotHadEnoughRoundsMiddleware
import app.botturn.createPlayerTurnMiddleware
import app.config.BotReduxConfig
import app.game.turns.BotRulesProvider
import app.game.turns.GameSceneModule
import app.game.turns.SceneModule
import app.middleware.botMiddleware
import app.middleware.exitAndSaveGameMiddleware
import app.middleware.removeSavedGameMiddleware
import app.middleware.removeSavedGameWhenErrorMiddleware
import app.middleware.saveGameWhenAppOnBackgroundMiddleware
import app.middleware.statisticsMiddleware
import app.middleware2.checkCombinationsMiddleware
import app.player.view.ClientReduxConfig
import app.state.AppState
import game.rules.ActionHandler
import game.rules.RoundController
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import async.AsyncProvider
import redux.Epic
import redux.Middleware
import kotlin.random.Random

/**
 * The default bot rules read disableBotForPlayersIds eagerly through di.direct when the store is built. The
 * value is null when the current player is auto-stepped, and otherwise a list holding only
 * currentPlayerId.
 */
class BotGameStore(
    di: DI,
    private val currentPlayerId: String,
    private val clientGameStoreContract: GameFeatureProvider = GameFeatureProvider(di, currentPlayerId),
    private val gameMechanicStoreContract: GameSceneModule = GameSceneModule(di),
    private val botGameStoreContract: BotRulesProvider = BotRulesProvider(
        di,
        disableBotForPlayersIds = if (!di.direct.instance<ClientReduxConfig>().isAutoStepCurrentPlayer) listOf(currentPlayerId) else null
    ),
) : SceneModule {
    private val clientStatisticsInteractor: RoundController by di.instance()
    private val asyncProvider: AsyncProvider by di.instance()
    private val persistentAppStateInteractor: ActionHandler by di.instance()
    private val clientReduxConfig: ClientReduxConfig by di.instance()
    private val botConfig: BotReduxConfig by di.instance()
    private val lastCardInteractor: BotCombinationAvailability by di.instance()

    override val middlewares: List<Middleware<AppState>> get() {
        // Contract, bot and mechanic middlewares come first, then the local list in the order
        // written. The bot middleware acts for every player except currentPlayerId, and for that
        // player too when auto-step is on, which matches disableBotForPlayersIds. A false
        // simulateBotThinkingDelay passes null.
        return clientGameStoreContract.middlewares +
                botGameStoreContract.middlewares +
                gameMechanicStoreContract.middlewares +
                listOfNotNull(
                    checkCombinationsMiddleware(),
                    createPlayerTurnMiddleware(),
                    botMiddleware(
                        botConfig.isDelayForBot,
                        simulateBotThinkingDelay = if (botConfig.simulateBotThinkingDelay) Random.Default else null,
                        accept = { it != currentPlayerId || clientReduxConfig.isAutoStepCurrentPlayer },
                    ),
                    statisticsMiddleware(
                        asyncProvider,
                        currentPlayerId,
                        clientStatisticsInteractor
                    ),
                    exitAndSaveGameMiddleware(currentPlayerId, asyncProvider, persistentAppStateInteractor),
                    saveGameWhenAppOnBackgroundMiddleware(asyncProvider, persistentAppStateInteractor),
                    removeSavedGameMiddleware(asyncProvider, persistentAppStateInteractor),
                    removeSavedGameWhenErrorMiddleware(asyncProvider, persistentAppStateInteractor),
                    if (botConfig.autoStepLastCard) {
                        // Added only when autoStepLastCard is set. Otherwise
                        // listOfNotNull drops the null below.
                        createBotHadEnoughRoundsMiddleware(lastCardInteractor)
                    } else {
                        null
                    }
                )
    }

    /**
     * There are no store-specific epics, only the three contracts' epics in this order.
     */
    override val epics: List<Epic<AppState>> get() {
        return clientGameStoreContract.epics +
                botGameStoreContract.epics +
                gameMechanicStoreContract.epics
    }
}
