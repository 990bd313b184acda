/*
 * Subclasses ContinueGameReason rather than TerminationGameReason, and carries the returning
 * player's id.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_RETURNS")
data class PlayerReturnsReason(
    val playerId: String
) : ContinueGameReason()
