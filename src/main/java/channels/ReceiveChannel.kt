/*
 * Declares the consumer side of a channel: suspending, iterating and non-suspending receives, plus
 * cancellation.
 */
package channels

import java.util.concurrent.CancellationException

interface ReceiveChannel<E> {
    // Suspending receive
    suspend fun receive(): E
    fun iterator(): ChannelIterator<E>
    fun tryReceive(): Any
    fun cancel(cause: CancellationException?)
}
