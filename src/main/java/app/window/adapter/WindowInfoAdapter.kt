/*
 * Wraps a WindowInfoTracker, delegating windowLayoutInfo to it, and adds a callback-style listener
 * API on top of the flow. addListener collects the activity's layout flow in a coroutine on the
 * caller's executor and passes each value to a Consumer through ConsumerForwarder, while
 * removeListener cancels that coroutine. The consumer-to-job map is the shared state, guarded by
 * one lock, so each consumer has at most one running collection.
 */
package app.window.adapter

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock

class WindowInfoAdapter(
    val tracker: WindowInfoTracker,
) : WindowInfoTracker {

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> =
        tracker.windowLayoutInfo(activity)

    val lock = ReentrantLock()
    val consumerJobs = mutableMapOf<Consumer<*>, Job>()

    // Collects the flow on the executor and forwards each value to the consumer,
    // unless a job is already registered for that consumer.
    fun <T> startCollecting(
        executor: Executor,
        consumer: Consumer<T>,
        flow: Flow<T>,
    ) {
        lock.lock()
        try {
            if (consumerJobs[consumer] == null) {
                val dispatcher = executor.asCoroutineDispatcher()
                // The scope itself is not stored, so the job kept in consumerJobs is the only way
                // to stop this collection later.
                val scope: CoroutineScope = CoroutineScope(dispatcher)
                val job = scope.launch {
                    flow.collect(ConsumerForwarder(consumer))
                }
                consumerJobs[consumer] = job
            }
        } finally {
            lock.unlock()
        }
    }

    fun addListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>,
    ) {
        startCollecting(
            executor = executor,
            consumer = consumer,
            flow = tracker.windowLayoutInfo(activity),
        )
    }

    fun cancelJob(consumer: Consumer<*>) {
        lock.lock()
        try {
            // For a consumer that was never registered, the cancel is skipped and the remove
            // changes nothing.
            consumerJobs[consumer]?.cancel()
            consumerJobs.remove(consumer)
        } finally {
            lock.unlock()
        }
    }

    fun removeListener(consumer: Consumer<WindowLayoutInfo>) {
        cancelJob(consumer)
    }
}

/**
 * Adapts a Consumer to FlowCollector, calling accept on the executor's thread for every emitted
 * value.
 */
private class ConsumerForwarder<T>(
    private val consumer: Consumer<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        consumer.accept(value)
    }
}
