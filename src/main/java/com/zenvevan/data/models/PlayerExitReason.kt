/*
 * Termination reason for one player, serialized as PLAYER_EXIT, whose connection state is always
 * LEFT.
 */
package com.zenvevan.data.models

import com.zenvevan.data.models.player.PlayerConnectionState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_EXIT")
data class PlayerExitReason(override val playerId: String) : TerminationGameReason(), FinishPlayerReason {
    /**
     * Getter without a backing field, so only playerId is serialized.
     */
    override val connectionState: PlayerConnectionState
        get() = PlayerConnectionState.LEFT
}
