/*
 * Holds a rule that yields an optional card list, plus two optional same-suit counts that decide
 * how card rules order against each other.
 */
package com.fennelio.logic.data.models.rules

import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.table.cards.GameCard

data class CardRule(
    private val releasedCardSameSuitMaxCount: Int?,
    private val playerCardSameSuitMaxCount: Int?,
    override val priority: Int,
    override val result: List<GameCard>?,
    override val valid: Boolean
) : Rule<List<GameCard>?> {
    // Larger same-suit counts sort first; without counts on both sides, falls back to priority order.
    override fun compareTo(other: Rule<List<GameCard>?>): Int {
        if (other !is CardRule) {
            // Comparison only works between card rules, and any other rule type raises a mechanic
            // exception.
            throw MechanicException("Can't cast to CardRule")
        }
        // Released counts decide only when both sides have them; e.g. this 2, other 5 returns 3,
        // so this sorts after other.
        if (this.releasedCardSameSuitMaxCount == null || other.releasedCardSameSuitMaxCount == null) {
            if (this.playerCardSameSuitMaxCount != null) {
                if (other.playerCardSameSuitMaxCount != null) {
                    return other.playerCardSameSuitMaxCount - this.playerCardSameSuitMaxCount
                }
            }
            // Reached whenever a player count is also missing; lower priority sorts first.
            return this.priority - other.priority
        }
        return other.releasedCardSameSuitMaxCount - this.releasedCardSameSuitMaxCount
    }
}
