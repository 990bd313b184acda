package app.middleware3

import timer.TimerTag

/**
 * Tag of the timer that finishing a game starts: it fires when the finish action did not follow.
 */
object ChoosePartnerContract : TimerTag
