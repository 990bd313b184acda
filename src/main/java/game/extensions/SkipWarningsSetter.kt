/*
 * Adds the ability to turn warning reporting on or off at runtime to a Logger.
 */
package game.extensions

import logger.outputs.Logger

interface SkipWarningsSetter : Logger {
  fun setSkipWarnings(skipWarnings: Boolean)
}
