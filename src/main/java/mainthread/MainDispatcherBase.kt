/*
 * Sealed base for the main-thread dispatcher that combines r1_2 with kotlinx Delay. Its
 * invokeOnTimeout is pinned explicitly to Delay's default implementation through super<Delay>.
 */
package mainthread

import kn.r1_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcherBase : r1_2(), Delay {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle =
        super<Delay>.invokeOnTimeout(timeMillis, block, context)
}
