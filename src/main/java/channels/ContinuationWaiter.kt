/*
 * Adapts a lateinit continuation to Waiter, forwarding b's segment and index; assign continuation
 * before any b call.
 */
package channels

import coroutines.Waiter
import kotlinx.coroutines.c_2
import segments.Segment

class ContinuationWaiter<E> : Waiter {
    lateinit var continuation: c_2<ChannelResult<E?>>
    override fun b(segment: Segment<*>, index: Int) {
        continuation.b(segment, index)
    }
}
