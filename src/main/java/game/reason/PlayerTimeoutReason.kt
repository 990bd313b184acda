/*
 * Termination reason for a player timeout, holding the player id and a nullable tag.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_TIMEOUT")
data class PlayerTimeoutReason(
    override val playerId: String,
    val tag: String?
) : TerminationGameReason(), GameReason
