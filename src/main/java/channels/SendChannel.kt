/*
 * Declares the producer side of a channel: suspending send, non-suspending offer, and close.
 */
package channels

import base.UnitValue

interface SendChannel<E> {
    suspend fun send(element: E): UnitValue

    fun offer(element: E): Any
    fun close(cause: Throwable? = null): Boolean
}
