/*
 * Acts as a Logger that turns each error into an ErrorAction dispatched on the game client.
 * Warnings are dispatched the same way when skipWarnings is off, and debug output is dropped. The
 * client is looked up through the provider at report time. Warnings are skipped by default.
 */
package game.extensions

import app.action3.ErrorAction
import app.round.ErrorState
import game.client.GameClient
import game.reason.GameErrorReason
import logger.outputs.Logger

class GameErrorLogger(
  private var skipWarnings: Boolean = true,
  private val gameClientProvider: (() -> GameClient?)? = null
) : SkipWarningsSetter, Logger {

  override fun error(tag: String?, message: String?, e: Throwable?, additionalArguments: Any?) {
    reportError(message)
  }

  override fun debug(tag: String?, message: String, additionalArguments: Any?) {
    // Debug messages are not reported
  }

  override fun warn(
    tag: String?,
    message: String,
    additionalArguments: Any?
  ) {
    if (!skipWarnings) {
      reportError(message)
    }
  }

  private fun reportError(message: String?) {
    // Nothing is dispatched when the provider or the client it returns is null. The reason is
    // always the fixed GameErrorReason, and the tag, throwable and extra arguments are not
    // forwarded.
    gameClientProvider?.invoke()?.dispatch(ErrorAction(ErrorState(message, reason = GameErrorReason("internal error"))))
  }

  override fun setSkipWarnings(skipWarnings: Boolean) {
    this.skipWarnings = skipWarnings
  }
}
