/*
 * Termination reason for a lost connection, holding the player id and an optional, nullable tag.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_LOST_CONNECTION")
data class PlayerLostConnectionReason(
    override val playerId: String,
    val tag: String?
) : TerminationGameReason(), GameReason
