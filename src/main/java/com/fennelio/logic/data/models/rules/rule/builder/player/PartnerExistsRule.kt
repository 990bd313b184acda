package com.fennelio.logic.data.models.rules.rule.builder.player

import com.fennelio.logic.data.models.rules.rule.builder.CheckRule
import com.fennelio.logic.data.models.rules.rule.builder.ResultController
import com.zenvevan.data.models.table.cards.GameCard

/**
 * Checks if a player has a partner, or has none if [exists] is false
 */
internal class PartnerExistsRule(
    private val partnerCard: GameCard?,
    private val exists: Boolean
) : CheckRule {

    /**
     * Defaults exists to true, so this form checks that a partner is present.
     */
    constructor(
        partnerCard: GameCard?
    ) : this(partnerCard, true)

    override fun <R> validate(controller: ResultController<R>): Boolean {
        // A null partnerCard counts as having no partner.
        return if (exists) partnerCard != null else partnerCard == null
    }
}
