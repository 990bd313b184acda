package logger.outputs

/**
 * Logging related interface.
 */
interface Logger {
    /**
     * Logs an error message. Both message and [exception] are optional, but at least one should be present.
     */
    fun error(
        tag: String? = null,
        message: String? = null,
        exception: Throwable? = null,
        meta: Any? = null,
    )

    /**
     * Logs warning message.
     */
    fun warn(tag: String? = null, message: String, meta: Any? = null)

    /**
     * Logs a debug message.
     */
    fun debug(tag: String? = null, message: String, meta: Any? = null)
}
