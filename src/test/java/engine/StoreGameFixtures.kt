package engine

import app.action3.InitClientStateAction
import app.cards2.CardDealer
import app.cards2.RandomCardDealer
import app.config.BotReduxConfig
import app.config.ClientConfig
import app.config.LogicReduxConfig
import app.mechanics.StartGameMechanicAction
import app.modules.createGameEngineModule
import app.player.view.ClientReduxConfig
import app.player.view.PersistentTableState
import app.round.ClientState
import app.state.AppState
import app.table.FennelioTable
import async.CoroutineAsyncProvider
import config.GameOptions
import config.PointsMode
import events.StatEvent
import game.GameType
import game.client.GameClientImpl
import game.rules.ActionHandler
import game.rules.RoundController
import game.scene.store.BotGameStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.emptyFlow
import logging.Logger
import model.GameUserInfo
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import redux.Action
import rules.Rules
import redux.createMiddleware
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.random.Random

val quietLogger = object : Logger {
    override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {}
    override fun warn(tag: String?, message: String, meta: Any?) {}
    override fun debug(tag: String?, message: String, meta: Any?) {}
}

/**
 * A single game (four seats, the bots leave after game 1; the last card put at once or not) built as the engine builds it: GameClientImpl
 * over BotGameStore, the DI from AppModules plus what the host binds. One thread runs the store and
 * all its coroutines; every action that reaches the chain is recorded in [actions], and [human] may
 * answer it (after the store is done with it, as a UI would).
 */
class StoreGame(humanId: String? = null, autoStepLastCard: Boolean = true, background: CoroutineDispatcher? = null,
                human: ((Action, AppState) -> Action?)? = null) {
    val main = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    val actions = CopyOnWriteArrayList<Action>()
    /** What the store asked of the host's RoundController and ActionHandler, in order. */
    val hostCalls = CopyOnWriteArrayList<String>()
    /** The actions that reached the chain off the store thread. */
    val offMain = CopyOnWriteArrayList<Action>()
    private val mainThread = CompletableFuture<Thread>().also { f -> main.executor.execute { f.complete(Thread.currentThread()) } }.get()
    val di = DI {
        import(createGameEngineModule(BotReduxConfig(1, autoStepLastCard, simulateBotThinkingDelay = false),
            LogicReduxConfig(), ClientReduxConfig(isAutoStepCurrentPlayer = humanId == null),
            CoroutineAsyncProvider(CoroutineScope(main), main, background ?: main)))
        bind<Logger>() with singleton { quietLogger }
        bind<ClientConfig>() with singleton { ClientConfig(false, GameType.SINGLE, emptyList()) }
        bind<CardDealer>() with singleton { RandomCardDealer(Random(3), quietLogger) }
        bind<RoundController>() with singleton { object : RoundController {
            override fun flow() = emptyFlow<StatEvent>()
            override suspend fun sendPartyStatistics(committed: Boolean, win: Boolean, playerWin: Boolean) { hostCalls += "party" }
            override suspend fun sendGameStatistics(win: Boolean) { hostCalls += "game $win" }
        } }
        bind<ActionHandler>() with singleton { object : ActionHandler {
            override fun flow() = emptyFlow<PersistentTableState>()
            override suspend fun removeGame(id: String) { hostCalls += "remove $id" }
            override suspend fun saveGame(table: FennelioTable, clientState: ClientState, isExit: Boolean) = ""
        } }
    }
    val client = GameClientImpl(di, "Single game", BotGameStore(di, humanId ?: "p4"),
        externalMiddlewares = listOf(createMiddleware { store, next, action ->
            actions += action
            if (Thread.currentThread() != mainThread) offMain += action
            next(action)
            if (human != null) main.executor.execute { human(action, store.state)?.let(store.dispatch) }
        }))

    fun <T> onMain(block: () -> T): T = CompletableFuture<T>().also { f ->
        main.executor.execute { runCatching(block).fold(f::complete, f::completeExceptionally) }
    }.get(10, TimeUnit.SECONDS)

    fun start(options: GameOptions = GameOptions(timeForBotMillis = 1, timeForCountdownMillis = 1), rules: Rules = config().rules) = onMain {
        client.dispatch(InitClientStateAction(ClientConfig(false, GameType.SINGLE, emptyList())))
        client.dispatch(StartGameMechanicAction(config().copy(rules = rules, options = options, pointsMode = PointsMode.TEST), "g1", "1", "p4",
            (1..4).map { GameUserInfo("p$it", "P$it") }))
    }

    /** Waits (up to a minute) until [done] holds for the state, read on the store thread. */
    fun await(done: (AppState) -> Boolean): Boolean {
        repeat(3000) { if (onMain { done(client.state) }) return true; Thread.sleep(20) }
        return false
    }

    fun scenes() = actions.filterIsInstance<game.scene.SceneStartedMechanicAction>().map { it.sceneId }.distinct()
}
