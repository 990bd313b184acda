/*
 * Connects outside method calls to a game engine factory. onCreateEngine decodes a config, builds
 * a DI module, gets an engine from the factory and reports it under the config id to the listener
 * set with setLifecycle. clearLifecycle drops that listener. observeLogs turns a JSON list of log
 * type names into a flow of encoded log outputs, and setEnvironment switches outputs by release
 * mode. Every logger access goes through the nullable factory, so each still runs when it is null.
 */
package bridge

import loggers.LoggerFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.decodeFromString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import logging.Logger
import logging.ToggleableLogger
import onlinegame.ClientEventSource
import onlinegame.SharedClientEventSource
import game.rules.ActionHandler
import game.rules.RoundController
import logger.outputs.LogType
import logger.outputs.LoggerOutputDataDto
import app.cards2.CardDealer
import app.cards2.RandomCardDealer
import kotlin.random.Random
import config.dto.ResponseTypeDto
import decoder.ClientPluginDecoderProvider
import codec.EngineEncoderDecoderProvider
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import engine.EngineLifecycleListener
import engine.GameEngineFactory
import client.ClientCodec
import client.ClientActionHandler

class GameEngineFactoryService(
    private val gameEngineFactory: GameEngineFactory,
    private val engineEncoderDecoderProvider: EngineEncoderDecoderProvider,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
    private val json: Json,
    private val loggers: LoggerFactory?,
) {

    /**
     * Shared by creation and destruction; while it is null, both calls run without notifying
     * anyone.
     */
    private var engineListener: EngineLifecycleListener? = null

    fun observeLogs(args: Any): Flow<ResponseTypeDto> {
        // args must be a String holding a JSON array of enum names; valueOf throws on any unknown
        // name, e.g. ["X"] fails before any flow is built.
        val logTypes = json.decodeFromString<List<String>>(args as String).map {
            LogType.valueOf(it)
        }

        // Without a logger factory this falls back to an empty flow, so collectors finish at once.
        val observedFlow = loggers?.observableOutput()
            ?.observe(logTypes.toTypedArray())
            ?: emptyFlow()

        // Each emitted item is encoded as a LoggerOutputDataDto before it leaves this service.
        return observedFlow.map {
            clientPluginDecoderProvider.encode(LoggerOutputDataDto::class, it)
        }
    }

    fun setLifecycle(lifecycle: EngineLifecycleListener) {
        engineListener = lifecycle
    }

    suspend fun onCreateEngine(configJson: String) {
        val config = engineEncoderDecoderProvider.decode(configJson)
        val factoryModule = DI.Module("External DI module") {
            // With no logger factory a ToggleableLogger is bound instead.
            bind<Logger>() with singleton { loggers?.logger() ?: ToggleableLogger() }
            // instance() takes the second constructor argument from the DI container.
            bind<CardDealer>() with singleton { RandomCardDealer(Random, instance()) }
            bind<RoundController>() with singleton { ClientCodec() }
            bind<ActionHandler>() with singleton { ClientActionHandler(json) }
            bind<ClientEventSource>() with singleton { SharedClientEventSource() }
        }
        val gameEngine = gameEngineFactory.create(config, factoryModule)
        // The engine is still created when no listener is set; it just goes unreported.
        engineListener?.onEngineCreated(config.id, gameEngine)
    }

    fun onDestroyEngine(id: String) {
        engineListener?.onEngineDestroyed(id)
    }

    fun clearLifecycle() {
        engineListener = null
    }

    fun setEnvironment(releaseMode: Boolean) {
        // One output is enabled in release mode, the other only outside of it.
        loggers?.output()?.enabled = releaseMode
        // The two outputs always end up in opposite states, e.g. releaseMode true enables output()
        // and disables inverseOutput().
        loggers?.inverseOutput()?.enabled = !releaseMode
        loggers?.skipWarningsSetter()?.setSkipWarnings(releaseMode)
    }
}
