/*
 * Builds a rule selector that reads config.rules.needToPutHigherTrump, logs it, then runs
 * teamGameRules when true and nonTeamGameRules otherwise.
 */
package rules.branch

import app.game.round.TrickState
import app.rules2.RuleList
import app.rules.api.RuleProvider
import logging.Logger

object TrumpBranch {

    /**
     * Only the selected function is invoked; the other never receives the input.
     */
    fun <R> create(
        teamGameRules: (TrickState) -> RuleList<R>,
        nonTeamGameRules: (TrickState) -> RuleList<R>,
        logger: Logger
    ): (TrickState) -> RuleList<R> = { input ->
        val needsHigherTrump = input.config.rules.needToPutHigherTrump
        RuleProvider.log(logger, "Need to put higher trump: $needsHigherTrump")
        if (needsHigherTrump) teamGameRules(input) else nonTeamGameRules(input)
    }
}
