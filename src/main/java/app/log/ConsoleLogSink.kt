package app.log

/**
 * This class does not implement LogSink; Logger wraps it in an adapter.
 */
class ConsoleLogSink {
    fun debug(tag: String?, message: String) {
        println("${orEmpty(tag)}: $message")
    }

    fun info(tag: String?, message: String) {
        println("${orEmpty(tag)}: $message")
    }

    // Errors are not printed but rethrown so they surface immediately
    fun error(tag: String?, message: String, exception: Throwable?) {
        // This method never returns normally.
        if (exception != null) throw exception else throw IllegalStateException("${orEmpty(tag)}: $message")
    }
}
