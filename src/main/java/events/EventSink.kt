package events

/**
 * The host's event stream (its event channel); JobSubscriptions writes each subscribed value here.
 */
interface EventSink {
    fun success(event: Any?)

    fun error(code: String, message: String?, details: Any?)

    fun endOfStream()
}
