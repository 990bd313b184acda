package rules3

import app.rules.combinators.AndRule
import app.rules.combinators.OrRule

/**
 * Rules report a Boolean through a controller that carries their shared result value.
 */
interface CheckRule {
    fun <R : Any> evaluate(controller: RuleController<R>): Boolean

    /**
     * and wraps this rule and the argument in AndRule.
     */
    fun and(checkRule: CheckRule): CheckRule = AndRule(this, checkRule)

    /**
     * combineWith wraps this rule and the argument in OrRule.
     */
    fun combineWith(checkRule: CheckRule): CheckRule = OrRule(this, checkRule)
}
