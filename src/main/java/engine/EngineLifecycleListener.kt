package engine

import org.kodein.di.DI

/**
 * Hears when GameEngineFactoryService has created or destroyed an engine.
 */
interface EngineLifecycleListener {
    fun onEngineCreated(id: String, engineDI: DI)

    fun onEngineDestroyed(id: String)
}
