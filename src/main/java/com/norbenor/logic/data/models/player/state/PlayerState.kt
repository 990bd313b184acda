/*
 * Holds a player's waiting state and when it began. The companion factories build each state, and
 * getProgress turns the stored start time into elapsed time.
 */
package com.norbenor.logic.data.models.player.state

data class PlayerState(
    private val startFromTime: Long,
    val state: PlayerWaitingState
) {
    val isWaitForQuestionPlayer: Boolean get() = state == PlayerWaitingState.WAIT_FOR_QUESTION
    val isWaitForAnswerFromPlayer: Boolean get() = state == PlayerWaitingState.WAIT_FOR_ANSWER
    val isWaitForAnswerAttentionModeFromPlayer: Boolean get() = state == PlayerWaitingState.WAIT_FOR_ANSWER_ATTENTION_MODE

    /**
     * Counts only while an answer is awaited, in either mode; e.g. start 1000 and now 4500 give
     * 3500, while WAIT_FOR_QUESTION gives 0.
     */
    fun getProgress(currentTimeMillis: Long) =
        if (isWaitForAnswerFromPlayer || isWaitForAnswerAttentionModeFromPlayer) {
            currentTimeMillis - startFromTime
        } else {
            0L
        }

    enum class PlayerWaitingState {
        WAIT_FOR_QUESTION, WAIT_FOR_ANSWER, WAIT_FOR_ANSWER_ATTENTION_MODE
    }

    companion object {
        fun askQuestion(startFromTime: Long) =
            PlayerState(startFromTime, PlayerWaitingState.WAIT_FOR_ANSWER)

        fun waitForAnswerAttentionMode(startFromTime: Long) =
            PlayerState(startFromTime, PlayerWaitingState.WAIT_FOR_ANSWER_ATTENTION_MODE)

        /**
         * Start time is 0 because getProgress never reads it in this state.
         */
        fun waitForQuestions() = PlayerState(0, PlayerWaitingState.WAIT_FOR_QUESTION)
    }
}
