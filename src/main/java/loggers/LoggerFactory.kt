package loggers

import game.client.GameClient
import game.extensions.GameErrorLogger
import game.extensions.SkipWarningsSetter
import logger.outputs.ObservableLoggerOutput
import logger.outputs.ObservableLoggerOutputImpl
import logger.outputs.ToggleableOutput
import logging.CompositeLogger
import logging.Logger
import logging.ToggleableLogger

/**
 * The host's loggers, shared by every engine: the observable output (what observeLogs sends, on in
 * release mode), the console output (app.log, on outside it) and the game error reporter.
 */
class LoggerFactory(gameClientProvider: (() -> GameClient?)? = null) {
    private val observableOutput = ObservableLoggerOutputImpl()
    private val consoleOutput = ToggleableLogger()
    private val gameErrorLogger = GameErrorLogger(gameClientProvider = gameClientProvider)

    val controllerLogger: Logger = CompositeLogger(listOf(consoleOutput, observableOutput))

    fun logger(): Logger = CompositeLogger(listOf(consoleOutput, observableOutput, gameErrorLogger))

    fun observableOutput(): ObservableLoggerOutput = observableOutput

    fun output(): ToggleableOutput = observableOutput

    fun inverseOutput(): ToggleableOutput = consoleOutput

    fun skipWarningsSetter(): SkipWarningsSetter = gameErrorLogger
}
