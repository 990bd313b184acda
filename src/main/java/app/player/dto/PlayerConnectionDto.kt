/*
 * Serializable snapshot of a player's connection state, where both timing values are carried as
 * plain strings whose parsing is left to the reader.
 */
package app.player.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerConnectionState

@Serializable
@SerialName("com.zenvevan.data.models.serializable.player.PlayerConnectionDto")
data class PlayerConnectionDto(
    val state: PlayerConnectionState,
    val connectionChangedTime: String,
    val notLiveDurationRecord: String,
)
