/*
 * Abstract fluent builder for rule selectors: the with* methods set priority, trump and check rule
 * and return the selector itself for chaining, and subclasses turn that state into a Rule in
 * build.
 */
package lorsara

import app.rules2.Rule
import cards2.Suit
import rules3.CheckRule
import rules3.RuleController

abstract class BaseSelector<R, S : BaseSelector<R, S>>(
    private var checkRule: CheckRule? = null,
    var priority: Int? = null,
    var trump: Suit? = null,
    override var result: R? = null,
) : RuleController<R> {

    abstract fun build(): Rule<R>

    fun withPriority(priority: Int) = apply { this.priority = priority }

    fun withCheckRule(checkRule: CheckRule) = apply { this.checkRule = checkRule }

    fun withTrump(trump: Suit) = apply { this.trump = trump }

    fun withoutTrump() = apply { this.trump = null }

    /**
     * With no check rule set the selector passes; otherwise the rule evaluates this selector
     * itself.
     */
    open fun passesCheck(): Boolean = checkRule?.evaluate(this) ?: true
}
