/*
 * Termination reason serialized as PLAYER_LOST_CONNECTION, holding a player id and an optional
 * tag.
 */
package com.zenvevan.data.models

import com.zenvevan.data.models.player.PlayerConnectionState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("PLAYER_LOST_CONNECTION")
data class PlayerLostConnectionReason(override val playerId: String, val tag: String?) :
    TerminationGameReason(), FinishPlayerReason {
    /**
     * Getter without a backing field, so kotlinx.serialization encodes only playerId and tag.
     */
    override val connectionState: PlayerConnectionState
        get() = PlayerConnectionState.LOST_CONNECTION
}
