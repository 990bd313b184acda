/*
 * Client-bound form of a connection change, carrying timeToReconnect where the mechanic action
 * carries reconnectUntilTime.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerConnectionState

/**
 * Reuses the "player_connection" tag, but under the ToClientActionDto base rather than
 * MechanicActionDto.
 */
@Serializable
@SerialName("player_connection")
data class PlayerConnectionChangedToClientActionDto(
    val playerId: String,
    val state: PlayerConnectionState,
    val isNoneActivePlayers: Boolean? = null,
    val timeToReconnect: String? = null,
): ToClientActionDto()
