/*
 * Checks host methods end to end through MechanicService, dispatchFlutterMethod and the observers
 * from buildObservers, over an OnlineGameMechanic on a GameClientImpl for seat p1. The DI takes
 * the engine module with unconfined dispatchers, a logger with no targets and a server-type client
 * config. call sends a method with its argument. stream picks the first observer whose path
 * matches, starts its flow and blocks for the first value. Each read therefore gives the current
 * value rather than a history.
 */
package engine

import app.action3.SceneTutorialAction
import app.config.BotReduxConfig
import app.config.ClientConfig
import app.config.LogicReduxConfig
import app.modules.createGameEngineModule
import app.player.view.ClientReduxConfig
import app.players.scene.PlayersSceneContractImpl
import async.CoroutineAsyncProvider
import bridge.MechanicService
import bridge.buildObservers
import bridge.dispatchFlutterMethod
import config.dto.BooleanEvent
import decoder.ClientPluginDecoderProvider
import game.GameType
import game.client.GameClientImpl
import game.scene.store.GameFeatureProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import logging.CompositeLogger
import logging.Logger
import onlinegame.OnlineGameMechanic
import onlinegame.SharedClientEventSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.direct
import org.kodein.di.instance

/** The host's settings switches, through MechanicService over a mechanic on a real game client. */
class MechanicServiceTest {
    /**
     * Dispatchers.Unconfined runs started coroutines on the calling thread up to their first
     * suspension, so a stream read right after a call can see its effect.
     */
    private val di = DI {
        import(createGameEngineModule(BotReduxConfig(), LogicReduxConfig(), ClientReduxConfig(),
            CoroutineAsyncProvider(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)))
        bindSingleton<Logger> { CompositeLogger(emptyList()) }
        bindSingleton { ClientConfig(false, GameType.SERVER, emptyList()) }
    }
    private val client = GameClientImpl(di, "test", GameFeatureProvider(di, "p1"))
    private val mechanic = OnlineGameMechanic("p1", SharedClientEventSource(), di.direct.instance(), client,
        di.direct.instance(), PlayersSceneContractImpl(client), di.direct.instance(),
        di.direct.instance())
    /**
     * onCreate runs as the service is built, before any test method calls into it.
     */
    private val service = MechanicService(mechanic, Json, ClientPluginDecoderProvider(Json)).also { mechanic.onCreate() }

    private fun call(method: String, argument: Any?) = service.dispatchFlutterMethod(method, argument)
    private fun stream(path: String) = runBlocking { service.buildObservers().first { it.matches(path) }.createFlow(Unit).first() }

    @Test
    fun booleanHostMethodsChangeTheirStreams() {
        call("switchChat", true)
        assertEquals(BooleanEvent(true), stream("observeChatOpened"))
        call("switchSettings", true)
        // Switching settings must not disturb the chat flag, and closing chat must not close
        // settings.
        call("switchChat", false)
        assertEquals(BooleanEvent(false), stream("observeChatOpened"))
        assertEquals(BooleanEvent(true), stream("observeSettingsOpened"))
    }

    @Test
    fun tutorialPassedHidesTheTutorial() {
        client.dispatch(SceneTutorialAction("TRADE"))
        assertEquals(BooleanEvent(true), stream("observeShowTutorial"))
        call("tutorialPassed", false)
        assertEquals(BooleanEvent(false), stream("observeShowTutorial"))
    }
}
