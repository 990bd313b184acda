/*
 * Records a player's exit, by player id, as a termination reason serialized under PLAYER_EXIT.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_EXIT")
data class PlayerExitReason(
    override val playerId: String
) : TerminationGameReason(), GameReason
