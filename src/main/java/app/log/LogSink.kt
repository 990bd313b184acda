/*
 * Destination that Logger sends its debug, info and error output to.
 */
package app.log

interface LogSink {
    fun debug(tag: String?, message: String)
    fun info(tag: String?, message: String)
    fun error(tag: String?, message: String, exception: Throwable?)
}
