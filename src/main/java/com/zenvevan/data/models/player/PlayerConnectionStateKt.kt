/*
 * Turns a player's connection state into the reason the game ended, taking the id and the state's
 * tag from the given player.
 */
package com.zenvevan.data.models.player

import com.zenvevan.data.models.GameFinishedReason
import com.zenvevan.data.models.PlayerExitReason
import com.zenvevan.data.models.PlayerLostConnectionReason
import com.zenvevan.data.models.PlayerTimeoutReason
import com.zenvevan.data.models.TerminationGameReason
import com.zenvevan.data.models.exceptions.MechanicException

fun PlayerConnectionState.mapToFinishReason(player: Player): TerminationGameReason {

    return when (this) {
        PlayerConnectionState.LIVE -> GameFinishedReason
        // The tag may be null, since PlayerState.tag is optional.
        PlayerConnectionState.TIMEOUT -> PlayerTimeoutReason(player.playerId, player.state.tag)
        PlayerConnectionState.LOST_CONNECTION -> PlayerLostConnectionReason(
            player.playerId,
            player.state.tag
        )

        PlayerConnectionState.LEFT -> PlayerExitReason(player.playerId)
        // DISCONNECTING and DELETED have no termination reason, so reaching them here throws
        // MechanicException.
        PlayerConnectionState.DISCONNECTING,
        PlayerConnectionState.DELETED ->
            throw MechanicException("Can't support this state $this")
    }
}
