/*
 * Supplies a rule function for a branch slot that throws CombinationNotFoundException whenever
 * invoked, producing no rules.
 */
package app.rules.api

import app.game.round.TrickState
import errors.CombinationNotFoundException
import app.rules2.RuleList
import cards2.GameCard

internal object InvalidRuleFunction : (TrickState) -> RuleList<List<GameCard>> {
    override fun invoke(provider: TrickState): RuleList<List<GameCard>> {
        throw CombinationNotFoundException("Invalid rule, just read O:8")
    }
}
