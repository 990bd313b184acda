/*
 * Logger that can be switched on or off and whose events can be collected as a flow filtered by
 * log type.
 */
package logger.outputs

import kotlinx.coroutines.flow.Flow

interface ObservableLoggerOutput : Logger, ToggleableOutput {
    fun observe(types: Array<LogType>): Flow<LoggerOutputDataDto>
}
