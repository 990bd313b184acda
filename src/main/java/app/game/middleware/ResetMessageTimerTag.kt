/*
 * Timer tag holding the info message a timer was started for, compared by value.
 */
package app.game.middleware

import app.scene.Validatable
import messages.Message
import timer.TimerTag

data class ResetMessageTimerTag(val message: Message) : TimerTag, Validatable
