/*
 * Builds a combination rule whose result is a fixed flag: true from showCombination, false from
 * hideCombination. build needs a priority and records whether the base check rule passes.
 */
package com.fennelio.logic.data.models.rules.builder

import com.fennelio.logic.data.models.rules.CombinationRule
import com.zenvevan.data.models.exceptions.MechanicException

class CombinationBuilder(result: Boolean) :
    RuleBuilder<Boolean?, CombinationBuilder>(result = result) {

    override fun build(): CombinationRule = CombinationRule(
        priority ?: throw MechanicException("Priority can't be null"), result, validate()
    )

    companion object {
        fun showCombination(): CombinationBuilder {
            return CombinationBuilder(true)
        }

        fun hideCombination(): CombinationBuilder {
            return CombinationBuilder(false)
        }
    }
}
