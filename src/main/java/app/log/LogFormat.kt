/*
 * Helpers that make a nullable tag non-null and build error text from a message plus an
 * exception's message and stack trace.
 */
package app.log

fun orEmpty(tag: String?): String = tag ?: ""

fun formatMessage(msg: String?, exception: Throwable?): String {
    var base = msg?.let { if (it.isBlank()) "" else it } ?: ""
    if (exception != null) {
        val stack = exception.stackTraceToString()
        base += " Exception: ${exception.message ?: ""}, stackTrace: $stack"
    }
    // A blank message and no exception yield "Unknown error".
    return base.ifBlank { "Unknown error" }
}
