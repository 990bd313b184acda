package rules3

import app.rules.combinators.AndRule
import app.rules.combinators.OrRule

/**
 * Rules report a Boolean through a controller that carries their shared result value.
 */
interface CheckRule {
    fun <R> evaluate(controller: RuleController<R>): Boolean

    /**
     * combineWith wraps this rule and the argument in AndRule.
     */
    fun combineWith(checkRule: CheckRule): CheckRule = AndRule(this, checkRule)

    /**
     * orThen wraps this rule and the argument in OrRule.
     */
    fun orThen(checkRule: CheckRule): CheckRule = OrRule(this, checkRule)
}
