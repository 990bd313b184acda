/*
 * Pairs a combination type with its cards and nothing else. Equality and the hash use both fields,
 * and only another CombinationLite can be equal to it.
 */
package com.fennelio.logic.data.models.table.combinations

import com.zenvevan.data.models.table.cards.GameCard

data class CombinationLite(
    override val type: CombinationType,
    override val cards: List<GameCard>?
) : Combination {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinationLite) return false
        if (this.type != other.type) return false
        return this.cards == other.cards
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (cards?.hashCode() ?: 0)
        return result
    }
}
