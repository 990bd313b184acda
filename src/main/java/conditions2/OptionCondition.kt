/*
 * Passes a rule check exactly when the held player options report isShuffleCards; the controller
 * is ignored.
 */
package conditions2

import playeroptions.PlayerOptions
import rules3.CheckRule
import rules3.RuleController

class OptionCondition(
    private val option: PlayerOptions
) : CheckRule {
    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        return option.isShuffleCards
    }
}
