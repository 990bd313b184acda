/*
 * Turns error, warning and debug calls into events on one hot shared flow, which observe exposes
 * filtered by type. Each logging call checks enabled first and then uses tryEmit, so callers never
 * suspend.
 */
package logger.outputs

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

class ObservableLoggerOutputImpl(
    override var enabled: Boolean = true,
) : ObservableLoggerOutput {
    /**
     * Without replay and with one buffer slot set to DROP_OLDEST, tryEmit never fails. A lagging
     * collector loses older events, and events sent while nobody is collecting are gone.
     */
    private val events = MutableSharedFlow<LoggerOutputDataDto>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun observe(types: Array<LogType>): Flow<LoggerOutputDataDto> {
        val castEvents = events
        return object : Flow<LoggerOutputDataDto> {
            override suspend fun collect(collector: FlowCollector<LoggerOutputDataDto>) {
                // Each collect opens a new subscription and forwards only events whose type is in
                // the types array.
                castEvents.collect { data ->
                    if (data.type in types) {
                        collector.emit(data)
                    }
                }
            }
        }
    }

    override fun error(tag: String?, message: String?, exception: Throwable?, meta: Any?) {
        if (!isEnabled()) {
            return
        }
        // The message falls back to the exception's message, and meta is not kept.
        events.tryEmit(
            LoggerOutputDataDto(
                LogType.ERROR,
                tag,
                message ?: exception?.message,
                // Stack traces are cut to their first 1000 characters
                exception?.stackTraceToString()?.take(1000),
            ),
        )
    }

    override fun warn(tag: String?, message: String, meta: Any?) {
        if (!isEnabled()) {
            return
        }
        events.tryEmit(LoggerOutputDataDto(LogType.WARN, tag, message, null))
    }

    override fun debug(tag: String?, message: String, meta: Any?) {
        if (!isEnabled()) {
            return
        }
        events.tryEmit(LoggerOutputDataDto(LogType.DEBUG, tag, message, null))
    }

    fun isEnabled(): Boolean = enabled

    companion object
}
