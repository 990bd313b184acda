/*
 * Carries a player's waiting state and ready flag as a serializable record, with timing fields and
 * tag optional and null by default.
 */
package app.dto3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.PlayerState

/**
 * The explicit serial name replaces the Kotlin class name in serialized output.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.state.ClientPlayerStateDto")
data class ClientPlayerStateDto(
        val startFromTime: Long? = null,
        val startFrom: String? = null,

        val playerTurnTimeout: String? = null,
        val waitPlayerUntilTime: String? = null,

        val state: PlayerState.PlayerWaitingState,
        val ready: Boolean,

        val tag: String? = null
) {
    companion object;
}
