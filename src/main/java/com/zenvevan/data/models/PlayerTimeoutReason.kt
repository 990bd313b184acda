/*
 * Termination reason for a timed-out player, holding its id and an optional tag.
 */
package com.zenvevan.data.models

import com.zenvevan.data.models.player.PlayerConnectionState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(PLAYER_TIMEOUT_TYPE)
data class PlayerTimeoutReason(
    override val playerId: String,
    val tag: String?
) : TerminationGameReason(), FinishPlayerReason {

    /**
     * No backing field, so it is not serialized.
     */
    override val connectionState: PlayerConnectionState
        get() = PlayerConnectionState.TIMEOUT
}
