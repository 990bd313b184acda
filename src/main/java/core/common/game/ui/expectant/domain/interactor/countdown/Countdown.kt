package core.common.game.ui.expectant.domain.interactor.countdown

import kotlinx.coroutines.delay

/** A countdown of the screen: it waits its time, then tells its listener. */
class Countdown<T>(private val millis: Long, private val listener: T?, private val onEnd: (T) -> Unit) {
    suspend fun run() {
        delay(millis)
        listener?.let(onEnd)
    }

    class Builder<T>(val millis: Long, val listener: T? = null)
}

/** Makes the countdown of one wait. */
fun interface CountdownFactory<T> {
    fun create(): Countdown<T>
}
