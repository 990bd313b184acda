package app.rules

import fennelio.game.FennelioPlayer
import rules3.CheckRule
import rules3.RuleController

class PartnerCondition(val partner: FennelioPlayer?) : CheckRule {
    override fun <R> evaluate(controller: RuleController<R>): Boolean {
        // False when there is no partner; otherwise the partner must have chosen the suit before the
        // second circle.
        return if (partner != null) partner.options.isChoseSuit && !partner.options.isSecondCirclePassed() else false
    }
}
