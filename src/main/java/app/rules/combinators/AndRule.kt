/*
 * A rule that passes only when both rules pass; the right rule is skipped when the left one fails.
 */
package app.rules.combinators

import rules3.CheckRule
import rules3.RuleController

class AndRule(
    private val leftRule: CheckRule,
    private val rightRule: CheckRule
) : CheckRule {

    override fun <R> evaluate(controller: RuleController<R>) =
        leftRule.evaluate(controller) && rightRule.evaluate(controller)
}
