/*
 * Contract for checking a list of timer tags and reporting with a message.
 */
package app.scene

import timer.TimerTag

interface SceneValidationInteractor {
    fun validateTimers(
        timers: List<TimerTag>,
        debugMessage: String,
    )
}
