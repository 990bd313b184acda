package logger.outputs

import logging.LoggerOutput

/**
 * Lets an output be switched off; the observable implementation then drops every call.
 */
interface ToggleableOutput : LoggerOutput {
    fun setEnabled(enabled: Boolean)
}
