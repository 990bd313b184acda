/*
 * Termination reason carrying a free-text error message, serialized as GAME_ERROR_TYPE.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

 @Serializable
@SerialName("GAME_ERROR_TYPE")
data class GameErrorReason(val reason: String) : TerminationGameReason()
