/*
 * Rule contract: validate returns a verdict given a shared result holder, and infix AND or OR
 * wraps this rule and another in And or Or.
 */
package com.fennelio.logic.data.models.rules.rule.builder

import com.fennelio.logic.data.models.rules.rule.builder.bool.And
import com.fennelio.logic.data.models.rules.rule.builder.bool.Or

interface CheckRule {
    infix fun AND(checkRule: CheckRule): CheckRule = And(this, checkRule)

    infix fun OR(checkRule: CheckRule): CheckRule = Or(this, checkRule)

    fun <R> validate(controller: ResultController<R>): Boolean
}
