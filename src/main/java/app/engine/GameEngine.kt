/*
 * Declares the engine lifecycle of listening, cancelling, method calls, dispose and destroy. Its
 * companion builds the EnginesController implementation and adds a logger helper that tags debug
 * messages "plugin".
 */
package app.engine

import events.EventSink
import events.MethodCall
import logging.Logger
import loggers.LoggerFactory

interface GameEngine {

    fun onCancel()

    fun onMethodCall(controller: MethodCall)

    fun dispose()

    fun onListen(eventSink: EventSink)

    fun destroy()

    companion object {

        fun createController(loggers: LoggerFactory): GameEngine {
            return EnginesController(loggers)
        }

        fun Logger.logPluginMessage(message: String) {
            debug("plugin", message)
        }
    }
}
