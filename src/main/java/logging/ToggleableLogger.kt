/*
 * Forwards log calls to the app-wide static logger while the mutable enabled flag is true, and
 * drops them while it is false.
 */
package logging

class ToggleableLogger(override var enabled: Boolean = true) : Logger, logger.outputs.ToggleableOutput {

    override fun error(tag: String?, message: String?, ex: Throwable?, runtime: Any?) {
        if (!this.enabled)
            return

        app.log.Logger.logError(tag, message, ex)
    }

    override fun warn(tag: String?, message: String, runtime: Any?) {
        if (!this.enabled)
            return

        // Warnings are logged as plain messages with category NONE, not at a separate warning
        // level.
        app.log.Logger.logMessage(tag, message, app.log.Logger.LogCategory.NONE)
    }

    override fun debug(tag: String?, message: String, runtime: Any?) {
        if (!this.enabled)
            return

        app.log.Logger.logDebug(tag, message)
    }
}
