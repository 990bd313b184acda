package logger.outputs

import app.log.formatMessage

/**
 * Prefixes the formatted message with the tag, if there is one.
 *
 * Example:
 * ```
 * TAG: Error message
 * ```
 */
fun format(tag: String?, message: String?, exception: Throwable?, payload: Any?): String {
    // A null tag adds no prefix, so the result is just the formatted message.
    val tagPrefix = tag?.let { "$it: " } ?: ""
    val formattedMessage = formatMessage(message, exception)
    return "$tagPrefix$formattedMessage"
}
