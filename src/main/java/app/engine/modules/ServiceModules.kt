package app.engine.modules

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
        bind<Json>() with singleton { createJson(emptyList()) }
        bind<GameEngineFactory>() with singleton { GameEngineFactory() }
        bind<EngineEncoderDecoderProvider>() with singleton { EngineEncoderDecoderProvider(instance()) }
        bind<ClientPluginDecoderProvider>() with singleton { ClientPluginDecoderProvider(instance()) }
        bind<JobSubscriptions>() with singleton { JobSubscriptions(instance()) }
        bind<GameEngineFactoryService>() with singleton {
            GameEngineFactoryService(instance(), instance(), instance(), instance(), loggers)
        }
    }
}
