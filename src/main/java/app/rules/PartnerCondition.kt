package app.rules

import fennelio.game.FennelioPlayer
import rules3.CheckRule
import rules3.RuleController

class PartnerCondition(val partner: FennelioPlayer?) : CheckRule {
    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // False when there is no partner; otherwise the partner must be private and not disabled.
        return if (partner != null) partner.options.isPrivate && !partner.options.isDisabled else false
    }
}
