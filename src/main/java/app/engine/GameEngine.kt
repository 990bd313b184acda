package app.engine

import events.EventSink
import events.MethodCall
import logging.Logger
import loggers.LoggerFactory

interface GameEngine {

    fun onCancel()

    fun subscribe(arguments: MethodCall)

    fun dispose()

    fun attach(sink: EventSink)

    fun detach()

    companion object {

        fun createController(loggers: LoggerFactory): GameEngine {
            return EnginesController(loggers)
        }

        // Every message goes out at debug level under the fixed "plugin" tag.
        fun Logger.logPluginMessage(message: String) {
            debug("plugin", message)
        }
    }
}
