package buffer

import redux.Action
import app.state.AppState

interface UseCase {
    fun evaluate(state: AppState, action: Action): UseCaseResult

    /**
     * InBuffer keeps an action buffered; an OutBuffer with skipAllChecks overrides every InBuffer
     * in BufferChecker.
     */
    sealed class UseCaseResult {
        /**
         * @property debugLabel Use only for debug purpose
         */
        data class InBuffer(val debugLabel: String) : UseCaseResult()

        /**
         * @property debugLabel Use only for debug purpose
         * @property skipAllChecks If `true` skips all another checks
         */
        data class OutBuffer(val debugLabel: String, val skipAllChecks: Boolean = false) : UseCaseResult()
    }
}
