/*
 * Termination reason carrying one fixed cause from Reason, serialized with the GAME_FINISHED_TYPE
 * discriminator.
 */
package game.reason

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

 @Serializable
@SerialName("GAME_FINISHED_TYPE")
data class GameFinishedReason(val reason: Reason) : TerminationGameReason() {

    @Serializable
    enum class Reason {
        DEPLOY,
        PLAYER_DELETED,
        NO_ACTIVE_PLAYERS,
        GAME_NOT_EXISTS
    }
}
