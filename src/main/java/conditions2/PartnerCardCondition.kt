/*
 * Passes a rule check on partner card presence: with exists true it needs a non-null card, with
 * false a null one.
 */
package conditions2

import cards2.GameCard
import rules3.CheckRule
import rules3.RuleController

class PartnerCardCondition(
    private val partnerCard: GameCard?,
    private val exists: Boolean
) : CheckRule {
    /**
     * Defaults to requiring that a partner card is present.
     */
    constructor(partnerCard: GameCard?) : this(partnerCard, true)

    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        return if (exists) partnerCard != null
        else partnerCard == null
    }
}
