/*
 * Mechanic action reporting a change in a player's connection state; both trailing fields are
 * optional and default to null.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerConnectionState

@Serializable
@SerialName("player_connection")
data class PlayerConnectionChangedMechanicActionDto(
    val playerId: String,
    val state: PlayerConnectionState,
    val isNoneActivePlayers: Boolean? = null,
    val reconnectUntilTime: String? = null,
) : MechanicActionDto()
