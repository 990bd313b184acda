/*
 * Immutable snapshot of a player's turn timing, waiting state, readiness, tag and connection. The
 * companion builds an idle state and derives new states by copy, moving a player into a timed turn
 * and back to idle.
 */
package model

import kotlinx.serialization.Serializable
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

data class PlayerState(
    val startFromTime: Instant?,
    val playerTurnTimeout: Instant?,
    val waitPlayerUntilTime: Instant?,
    val state: PlayerWaitingState,
    val ready: Boolean,
    val tag: String?,
    val connection: PlayerConnection?,
) {
    val tagOrEmpty: String
        get() = tag.orEmpty()

    /**
     * True in both in-progress states, unlike the enum's isInProgress, which excludes attention
     * mode.
     */
    fun isInProgress(): Boolean = state.isInProgress() || state.isInProgressAttentionMode()

    @Serializable
    enum class PlayerWaitingState {
        IDLE,
        IN_PROGRESS,
        IN_PROGRESS_ATTENTION_MODE,
        ;

        fun isInProgress(): Boolean = this == IN_PROGRESS

        fun isInProgressAttentionMode(): Boolean = this == IN_PROGRESS_ATTENTION_MODE
    }

    /**
     * Throws IllegalArgumentException when tag is null, as it is after createIdle or resetToIdle.
     */
    fun requireTag(): String = requireNotNull(tag)

    /**
     * The extension functions live in the companion, so callers must have PlayerStateFactory in
     * scope. startTurn stamps startFromTime from the system clock and clears ready.
     */
    companion object PlayerStateFactory {
        // Keeps waitPlayerUntilTime and connection.
        fun PlayerState.startTurn(playerTurnTimeout: Instant, tag: String) = copy(
            startFromTime = Clock.System.now(),
            playerTurnTimeout = playerTurnTimeout,
            state = PlayerWaitingState.IN_PROGRESS,
            ready = false,
            tag = tag,
        )

        // Keeps waitPlayerUntilTime, ready and connection.
        fun PlayerState.resetToIdle() = copy(
            startFromTime = null,
            playerTurnTimeout = null,
            state = PlayerWaitingState.IDLE,
            tag = null,
        )

        // All fields except connection start null or false, so a new player is idle and not ready.
        fun createIdle(
            connection: PlayerConnection?
        ): PlayerState = PlayerState(
            startFromTime = null,
            playerTurnTimeout = null,
            waitPlayerUntilTime = null,
            state = PlayerWaitingState.IDLE,
            ready = false,
            tag = null,
            connection = connection,
        )
    }
}
