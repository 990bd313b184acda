/*
 * Serializable connection states, where only LIVE counts as live for PlayerConnection's not-live
 * time tracking.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zenvevan.data.models.player.PlayerConnectionState")
enum class PlayerConnectionState {
    LIVE,
    TIMEOUT,
    LOST_CONNECTION,
    LEFT,
    DISCONNECTING,
    DELETED;

    val isLive: Boolean get() = this == LIVE
}
