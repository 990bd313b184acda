/*
 * Global logger that adds tagPrefix to each tag and passes the text to a replaceable sink. Every
 * call is first checked against the enabled flag and the category's isEnabled. Both categories are
 * enabled, so only enabled can turn logging off.
 */
package app.log

object Logger {
    var tagPrefix: String? = null

    /**
     * ConsoleLogSink does not implement LogSink, so this adapter forwards to it. Its error method
     * throws, which means logError with this default sink always throws after printing.
     */
    var sink: LogSink = object : LogSink {
        private val console = ConsoleLogSink()
        override fun debug(tag: String?, message: String) = console.debug(tag, message)
        override fun info(tag: String?, message: String) = console.info(tag, message)
        override fun error(tag: String?, message: String, exception: Throwable?) =
            console.error(tag, message, exception)
    }
    var enabled: Boolean = true


    enum class LogCategory(val isEnabled: Boolean) {
        LIFECYCLE(true),
        NONE(true);
    }

    fun logDebug(tag: String?, message: String) {
         logMessage(tag, message, LogCategory.NONE)
    }

    fun logMessage(tag: String?, message: String, category: LogCategory) {
        if (!enabled || !category.isEnabled) return
        sink.debug(prefixTag(tag), message)
    }

    /**
     * The stack trace goes to stderr before the sink is called, so it still shows even though the
     * default sink throws.
     */
    fun logError(tag: String? = null, message: String? = null,
                         exception: Throwable? = null,
                         category: LogCategory = LogCategory.NONE) {
        if (!enabled || !category.isEnabled) return
        // print stack trace for exceptions
        exception?.printStackTrace()
        sink.error(prefixTag(tag), formatMessage(message, exception), exception)
    }

    /**
     * With prefix "app" and tag "net" this gives "app:net". A null tag stays null even when a
     * prefix is set.
     */
    private fun prefixTag(tag: String?): String? =
        tagPrefix?.let { prefix -> if (tag != null) "$prefix:$tag" else tag } ?: tag

    fun logInfo(tag: String? = null, message: String, category: LogCategory = LogCategory.NONE) {
        if (!enabled || !category.isEnabled) return
        sink.info(prefixTag(tag), message)
    }
}
