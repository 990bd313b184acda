/*
 * Holds a combination's type, state, points and cards; equality and hashing go by type and cards,
 * with points also compared against details.
 */
package com.fennelio.logic.data.models.table.combinations

import com.zenvevan.data.models.table.cards.GameCard

data class StatefulCombinationImpl(override val type: CombinationType, override val state: CombinationState, override val points: Int, override val cards: List<GameCard>?):
    StatefulCombination {

    // Equal to any combination with the same type and cards, or to details that also match the points.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This branch is checked first, so points and state are ignored whenever the other value
        // is a Combination.
        if (other is Combination) {
            if (type != other.type) return false
            return cards == other.cards
        }
        if (other is CombinationDetails) {
            if (type != other.type) return false
            if (points != other.points) return false
            return cards == other.cards
        }
        return false
    }

    /**
     * Uses type and cards only, the same fields the Combination branch of equals compares.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (cards?.hashCode() ?: 0)
        return result
    }
}
