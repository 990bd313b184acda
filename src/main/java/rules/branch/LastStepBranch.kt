/*
 * Builds a TrickState-to-RuleList function that treats a non-null pendingCard as the last step,
 * logs that flag, then delegates to lastBranch or middleBranch.
 */
package rules.branch

import app.game.round.TrickState
import app.rules2.RuleList
import app.rules.api.RuleProvider
import logging.Logger

object LastStepBranch {

    fun <R> create(
        middleBranch: (TrickState) -> RuleList<R>,
        lastBranch: (TrickState) -> RuleList<R>,
        logger: Logger
    ): (TrickState) -> RuleList<R> = { input ->
        val isLastStep = input.pendingCard != null
        RuleProvider.log(logger, "Is last step?: $isLastStep")
        if (isLastStep) lastBranch(input) else middleBranch(input)
    }
}
