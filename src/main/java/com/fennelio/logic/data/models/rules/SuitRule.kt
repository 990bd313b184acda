/*
 * Rule yielding an optional suit, ordered by priority, with the count of same-suit cards breaking
 * ties.
 */
package com.fennelio.logic.data.models.rules

import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.table.cards.Suit

data class SuitRule(
    private val countOfSameSuitCards: Int,
    override val priority: Int,
    override val result: Suit?,
    override val valid: Boolean
) : Rule<Suit?> {

    // Orders by priority; on equal priority, more same-suit cards sort first.
    override fun compareTo(other: Rule<Suit?>): Int {
        if (other !is SuitRule) {
            throw MechanicException("Can't cast to SuitRule")
        }
        if (other.priority == this.priority) {
            // E.g. both priority 1, this 4 cards, other 2: returns -2, so this sorts first.
            return other.countOfSameSuitCards - this.countOfSameSuitCards
        }
        return this.priority - other.priority
    }
}
