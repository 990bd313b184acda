package com.zenvevan.data.models.player

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 *
 * @param startFromTime waiting beginning time point in millis timestamp
 * @param state player waiting state
 * @param ready is Player ready/preparing to game
 * @param connectionState connection state
 * @param tag custom tag of flow
 */
data class PlayerState(
    val startFromTime: Long,
    val state: PlayerWaitingState,
    val ready: Boolean,
    val connectionState: PlayerConnectionState,
    val tag: String? = null
) {

    val isIdle: Boolean
        @JsonIgnore
        get() = state.isIdle

    val isProgress: Boolean
        @JsonIgnore
        get() = state.isProgress

    val isProgressAttentionMode: Boolean
        @JsonIgnore
        get() = state.isProgressAttentionMode

    /**
     * Get stage progress in millis
     * @param currentTimeMillis time point to calculate progress
     */
    fun getProgress(currentTimeMillis: Long): Long {
        // Outside progress the result is 0. Example: start 1000 and current 1500 give 500. The
        // result is negative if currentTimeMillis precedes startFromTime.
        return if (isProgress || isProgressAttentionMode) {
            currentTimeMillis - startFromTime
        } else {
            0
        }
    }

    fun requireTag(): String {
        // Throws IllegalArgumentException when tag is null, as it is after idleState or
        // waitForQuestions.
        return requireNotNull(tag)
    }

    enum class PlayerWaitingState {
        IDLE,

        IN_PROGRESS,

        IN_PROGRESS_ATTENTION_MODE;

        val isIdle: Boolean
            @JsonIgnore
            get() = this == IDLE

        val isProgress: Boolean
            /**
             * Attention mode counts as progress, so isProgress is true for both progress states.
             */
            @JsonIgnore
            get() = this == IN_PROGRESS || isProgressAttentionMode

        val isProgressAttentionMode: Boolean
            @JsonIgnore
            get() = this == IN_PROGRESS_ATTENTION_MODE

    }

    companion object {

        /**
         * @param connectionState last connection state
         * @return default player waiting state when Player have no progress
         */
        fun idleState(connectionState: PlayerConnectionState): PlayerState {
            // Starts idle and not ready, with time 0 and no tag.
            return PlayerState(0, PlayerWaitingState.IDLE, false, connectionState)
        }

        /**
         * Change player state to wait for answer
         * @param startFromTime time point, when question has began
         * @param tag custom flow tag
         */
        fun PlayerState.askQuestion(
            startFromTime: Long,
            tag: String
        ): PlayerState {

            // copy leaves ready and connectionState unchanged.
            return copy(
                startFromTime = startFromTime,
                state = PlayerWaitingState.IN_PROGRESS,
                tag = tag
            )
        }

        /**
         * Change current waiting state to attention mode
         */
        fun PlayerState.waitForAnswerAttentionMode(
            startFromTime: Long,
            tag: String
        ): PlayerState {
            return copy(
                startFromTime = startFromTime,
                state = PlayerWaitingState.IN_PROGRESS_ATTENTION_MODE,
                tag = tag
            )
        }

        /**
         * Change current waiting state to default idle mode
         */
        fun PlayerState.waitForQuestions(): PlayerState {
            // Clearing time and tag makes requireTag throw and getProgress return 0 until the next
            // question.
            return copy(
                startFromTime = 0,
                state = PlayerWaitingState.IDLE,
                tag = null
            )
        }
    }
}
