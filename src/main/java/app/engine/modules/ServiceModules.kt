package app.engine.modules

import app.dto.serializersModule
import bridge.GameEngineFactoryService
import codec.EngineEncoderDecoderProvider
import decoder.ClientPluginDecoderProvider
import engine.GameEngineFactory
import fennelio.json.createJson
import jobs.JobSubscriptions
import kotlinx.serialization.json.Json
import loggers.LoggerFactory
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

object ServiceModules {
    /**
     * What EnginesController takes from its container: the factory service and what it is built
     * from, the controller's own subscriptions (observeLogs) and the plugin codec.
     */
    fun engineFactoryModule(loggers: LoggerFactory) = DI.Module("Engine factory module") {
        // The engines' one Json: it knows the buffered actions a saved client state holds.
        bind<Json>() with singleton { createJson(listOf(serializersModule)) }
        bind<GameEngineFactory>() with singleton { GameEngineFactory(instance()) }
        bind<EngineEncoderDecoderProvider>() with singleton { EngineEncoderDecoderProvider(instance()) }
        bind<ClientPluginDecoderProvider>() with singleton { ClientPluginDecoderProvider(instance()) }
        bind<JobSubscriptions>() with singleton { JobSubscriptions(instance()) }
        bind<GameEngineFactoryService>() with singleton {
            GameEngineFactoryService(instance(), instance(), instance(), instance(), loggers)
        }
    }
}
