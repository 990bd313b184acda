/*
 * Base for chained rule builders. It holds an optional check rule, a priority, a trump suit and
 * the result shared with subclasses. The setters return the base type, so subclass-only methods
 * must be called before them. Subclasses refine validate and build the final Rule.
 */
package com.fennelio.logic.data.models.rules.builder

import com.fennelio.logic.data.models.rules.Rule
import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.Suit

abstract class RuleBuilder<R, S: RuleBuilder<R, S>>(
    private var checkRule: CheckRule? = null,
    var priority: Int? = null,
    var trump: Suit? = null,
    override var result: R? = null
): ResultController<R> {

    fun checkRule(checkRule: CheckRule): RuleBuilder<R, S> {
        this.checkRule = checkRule
        return this
    }

    fun priority(priority: Int): RuleBuilder<R, S> {
        this.priority = priority
        return this
    }

    /**
     * The suit stored here is the one CardBuilder leaves out of name-based lookups.
     */
    fun setIsNotTrump(trump: Suit): RuleBuilder<R, S> {
        this.trump = trump
        return this
    }

    /**
     * Passes when no check rule is set; otherwise the check rule decides for this builder.
     */
    open fun validate(): Boolean {
        if (checkRule != null && !checkRule!!.validate(this)) return false
        return true
    }

    abstract fun build(): Rule<R>
}
