/*
 * Severity levels that label each emitted log event and let observers filter them.
 */
package logger.outputs

import kotlinx.serialization.Serializable

@Serializable
enum class LogType {
    DEBUG,
    ERROR,
    WARN,
}
