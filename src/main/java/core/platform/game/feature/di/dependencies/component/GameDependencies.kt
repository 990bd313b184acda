/*
 * Defines what the game screen reads from its component, and one component that builds a local
 * game. EngineGameDependencies creates the engine's DI from the config and the host bindings, then
 * wraps it in a GameClient seated at the current player. Routing, the scene pages, ads, error
 * handling and UI settings are each made once, while the mechanic and event source are fetched
 * from the DI on every call.
 */
package core.platform.game.feature.di.dependencies.component

import android.content.Context
import android.content.res.Resources
import app.config2.EngineConfig
import app.game.mechanic.GameViewModel
import client.ClientActionHandler
import client.ClientCodec
import core.logic.client.game.GameClient
import core.platform.base.presentation.services.ads.AdvManager
import core.platform.base.routing.protocol.RoutingProtocol
import core.platform.game.feature.presentation.ui.screens.scenes.points.EarnPointsFragment
import core.platform.game.feature.presentation.ui.screens.scenes.trade.TradeFragment
import core.platform.game.feature.presentation.ui.settings.UiSettings
import core.platform.tools.routing.Routing
import engine.GameEngineFactory
import game.rules.ActionHandler
import game.rules.RoundController
import app.cards2.CardDealer
import app.cards2.RandomCardDealer
import app.dto.serializersModule
import fennelio.json.createJson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import logging.Logger
import logging.ToggleableLogger
import onlinegame.ClientEventSource
import onlinegame.SharedClientEventSource
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import platform.core.presentation.errors.handling.ErrorHandler
import kotlin.random.Random

/** What the game screen takes from the component registered for it (ComponentRegistry). */
interface GameDependencies {
    fun errorHandler(): ErrorHandler
    fun uiSettings(): UiSettings
    fun gameClient(): GameClient
    fun gameMechanic(): GameViewModel
    fun advManager(): AdvManager
    fun routing(): Routing
    fun routingProtocol(): RoutingProtocol
    fun eventSource(): ClientEventSource
    fun di(): DI
    fun resources(): Resources
    fun context(): Context
    fun dispatcher(): CoroutineDispatcher
}

/**
 * The component of one engine game (the engine's own composition root, GameEngineFactory, with the
 * bindings its host gives): a single game against bots from the config's current player's seat,
 * started when the component is built.
 */
class EngineGameDependencies(private val context: Context, config: EngineConfig) : GameDependencies {
    /**
     * The host module binds its parts as singletons of this DI, so each component has one logger,
     * dealer, codec, action handler and event source, shared by all that ask for them.
     */
    private val di = GameEngineFactory(createJson(listOf(serializersModule))).create(config, DI.Module("Game screen module") {
        bind<Logger>() with singleton { ToggleableLogger() }
        // The dealer draws from Kotlin's default Random, and its second argument is resolved by
        // type from this same DI.
        bind<CardDealer>() with singleton { RandomCardDealer(Random, instance()) }
        bind<RoundController>() with singleton { ClientCodec() }
        bind<ActionHandler>() with singleton { ClientActionHandler(instance()) }
        bind<ClientEventSource>() with singleton { SharedClientEventSource() }
    })
    /**
     * The client's first argument is resolved from the engine's DI by its parameter type when the
     * component is built.
     */
    private val gameClient = GameClient(di.direct.instance(), config.currentPlayerId)
    private val routing = Routing()
    /**
     * Makes a new page for each request; any other key gives null, which GameNavigator takes as
     * leaving the shown page in place.
     */
    private val routingProtocol = RoutingProtocol { key ->
        when (key) {
            TradeFragment.KEY -> TradeFragment()
            EarnPointsFragment.KEY -> EarnPointsFragment()
            else -> null
        }
    }
    private val advManager = AdvManager()
    private val errorHandler = ErrorHandler()
    private val uiSettings = UiSettings()

    override fun errorHandler() = errorHandler
    override fun uiSettings() = uiSettings
    override fun gameClient() = gameClient
    /**
     * Resolved on every call, so repeated calls return one object only if the engine binds it as a
     * singleton.
     */
    override fun gameMechanic() = di.direct.instance<GameViewModel>()
    override fun advManager() = advManager
    override fun routing() = routing
    override fun routingProtocol() = routingProtocol
    /**
     * The SharedClientEventSource bound above as a singleton, so every call returns the same
     * instance.
     */
    override fun eventSource() = di.direct.instance<ClientEventSource>()
    override fun di() = di
    override fun resources(): Resources = context.resources
    override fun context() = context
    override fun dispatcher(): CoroutineDispatcher = Dispatchers.Main
}
