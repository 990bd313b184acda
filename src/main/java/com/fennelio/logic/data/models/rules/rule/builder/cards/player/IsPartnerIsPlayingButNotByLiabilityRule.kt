/*
 * Passes only when a partner exists, has options, has chosen a suit and has not passed the second
 * suit circle; a null partner or null options gives false.
 */
package com.fennelio.logic.data.models.rules.rule.builder.cards.player

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController

class IsPartnerIsPlayingButNotByLiabilityRule(
    private val partner: FennelioPlayer?
) : CheckRule {
    override fun <R> validate(controller: ResultController<R>): Boolean {
        return partner?.options?.let { it.isChoseSuit && !it.isSecondSuitCirclePassed }
            ?: false
    }
}
