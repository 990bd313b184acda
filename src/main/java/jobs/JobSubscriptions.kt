package jobs

import app.config2.EventSubscribe
import config.dto.DataSubscriptionResponseDto
import config.dto.ErrorSubscriptionResponseDto
import config.dto.EventSubscriptionRequestDto
import config.dto.EventSubscriptionResponseDto
import events.EventSink
import events.toMethodError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap

/**
 * The subscribed streams, one job per path: each value goes to the sink as the JSON of an
 * EventSubscriptionResponseDto ("data", or "error" when the stream throws), on the main dispatcher.
 * Active while a sink is attached; values produced with no sink are dropped.
 */
class JobSubscriptions(private val json: Json) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val jobs = ConcurrentHashMap<String, Job>()
    private var sink: EventSink? = null

    val isActive: Boolean get() = sink != null

    fun subscribe(request: EventSubscriptionRequestDto, subscribe: EventSubscribe) {
        val path = request.path
        jobs.put(path, scope.launch {
            try {
                subscribe.createFlow(request.arguments ?: Unit).collect { send(DataSubscriptionResponseDto(path, it)) }
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                send(ErrorSubscriptionResponseDto(path, t.toMethodError()))
            }
        })?.cancel()
    }

    fun unsubscribe(request: EventSubscriptionRequestDto) {
        jobs.remove(request.path)?.cancel()
    }

    fun onListen(sink: EventSink) {
        this.sink = sink
    }

    /**
     * Cancels every subscription and detaches the sink.
     */
    fun onCancel() {
        jobs.values.forEach { it.cancel() }
        jobs.clear()
        sink = null
    }

    private fun send(response: EventSubscriptionResponseDto) {
        sink?.success(json.encodeToString(EventSubscriptionResponseDto.serializer(), response))
    }
}
