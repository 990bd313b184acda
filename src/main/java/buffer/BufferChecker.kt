/*
 * Decides whether an action may enter or leave the action buffer by polling every configured use
 * case and combining their verdicts. canPut and canRelease both go through checkUseCases, with
 * canPut negating its answer, so one rule set drives both directions.
 */
package buffer

import buffer.UseCase.UseCaseResult
import game.expectant.ExpectantRelatedAction
import formatting.ActionFormatter
import game.extensions.clientStateOrNull
import logging.Logger
import redux.Action
import app.state.AppState

class BufferChecker(
    private val bufferUseCases: List<UseCase>,
    private val logger: Logger
) : BufferGuard<AppState> {

    companion object {
        fun Logger.log(message: String) {
            // No-op
        }
    }

    /**
     * Returns true unless some use case answers InBuffer, and an OutBuffer with skipAllChecks
     * overrides any InBuffer. Every use case is evaluated because map is eager, and an empty list
     * gives true. Example: [InBuffer, OutBuffer(skipAllChecks = true)] yields true, so canPut
     * refuses and canRelease allows.
     */
    private fun checkUseCases(state: AppState, action: Action, debugLabel: String): Boolean {
        val result = bufferUseCases.map { it.evaluate(state, action) }

        if (result.any { it is UseCaseResult.OutBuffer && it.skipAllChecks }) {
            logger.log("$debugLabel: skipAllChecks, for action: ${ActionFormatter.format(action.toString())}")
            return true
        }

        if (result.any { it is UseCaseResult.InBuffer }) {
            val bufferResult = result.filterIsInstance<UseCaseResult.InBuffer>()
            logger.log("$debugLabel: $bufferResult, for action: ${ActionFormatter.format(action.toString())}")
            return false
        }

        return true
    }

    override fun canPut(state: AppState, action: Action): Boolean {

        // Only expectant-related actions are ever buffered.
        if (action !is ExpectantRelatedAction) {
            return false
        }

        return !checkUseCases(state, action, "put to buffer")
    }

    override fun canRelease(state: AppState, action: Action): Boolean {
        // A missing client state is treated like an empty buffer, so nothing is released.
        val bufferedActions = state.clientStateOrNull()?.bufferedActions

        if (bufferedActions == null || bufferedActions.isEmpty()) {
            return false
        }

        return checkUseCases(state, action, "can't release buffer")
    }
}
