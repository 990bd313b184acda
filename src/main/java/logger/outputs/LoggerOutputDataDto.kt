/*
 * Serializable log event handed to observers; tag, message and stack trace may be null.
 */
package logger.outputs

import kotlinx.serialization.Serializable

@Serializable
data class LoggerOutputDataDto(
    val type: LogType,
    val tag: String?,
    val message: String?,
    val stackTrace: String?,
)
