/*
 * Logs one warning listing the timer tags that fail validation, together with the caller's
 * message; it never throws.
 */
package app.scene

import logging.Logger
import timer.TimerTag

class SceneValidationInteractorImpl(
    private val logger: Logger,
) : SceneValidationInteractor {
    override fun validateTimers(
        timers: List<TimerTag>,
        debugMessage: String,
    ) {
        // Невалидными считаются таймеры, которые не подтвердили свою корректность
        val invalidTimers =
            timers.filterNot { it is Validatable && it.isValid() }
        // A tag that does not implement Validatable counts as invalid, even though isValid
        // defaults to true.
        if (invalidTimers.isNotEmpty()) {
            logger.warn("Validation", "SceneValidationInteractorImpl: $debugMessage, $invalidTimers")
        }
    }
}
