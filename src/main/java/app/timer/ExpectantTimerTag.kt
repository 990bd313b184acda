/*
 * Tags a timer with the id of its expectant.
 */
package app.timer

import timer.TimerTag

data class ExpectantTimerTag(val id: String) : TimerTag
