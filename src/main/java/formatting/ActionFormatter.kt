package formatting

/**
 * Formats an action's text for the buffer's log lines; the text is logged as it is.
 */
object ActionFormatter {
    fun format(text: String): String = text
}
