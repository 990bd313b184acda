/*
 * Holds a combination together with its verification state, points and the owner's seat number.
 * The three comparators order such records: priorityComparator by descending priority,
 * growthComparator by descending number of the first card, and playerNumberComparator by ascending
 * seat, where a null seat counts as 0. Equality and hashCode depend only on type and cards, so
 * state, points and seat do not change whether two records match.
 */
package com.fennelio.logic.data.models.table.combinations

import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.player.getWhoShuffleCards
import com.zenvevan.data.models.table.cards.GameCard
import h.l.b.e.h0.l_2

/**
 * Subtracts o1 from o2, so higher priority sorts first; for example FENNELIO (3) comes before
 * BELLA (0).
 */
val priorityComparator =
    Comparator<CombinationDetails> { o1, o2 -> o2.priority - o1.priority }
/**
 * first() throws on an empty list, so both records need at least one card. First cards numbered 10
 * and 7 sort as 10, then 7.
 */
val growthComparator = Comparator<CombinationDetails> { o1, o2 ->
    o2.requireCards().first().number - o1.requireCards().first().number
}
val playerNumberComparator =
    Comparator<CombinationDetails> { o1, o2 -> o1.requireNumberOfPlayer() - o2.requireNumberOfPlayer() }

data class CombinationDetails(
    override val type: CombinationType,
    override val state: CombinationState,
    override val points: Int,
    override val cards: List<GameCard>?,
    val reason: String?,
    val numberOfPlayer: Int?
) : StatefulCombination {
    /**
     * A missing seat becomes 0 and sorts together with seat 0.
     */
    fun requireNumberOfPlayer() = numberOfPlayer ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any Combination, including a CombinationLite, counts as equal when both type and cards
        // match.
        if (other is Combination) {
            if (this.type != other.type) return false
            return this.cards == other.cards
        }
        if (other !is CombinationDetails) return false
        if (this.type != other.type) return false
        if (this.points != other.points) return false
        if (this.numberOfPlayer != other.numberOfPlayer) return false
        return this.cards == other.cards
    }

    /**
     * Uses the same two fields as the type-and-cards match above.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (cards?.hashCode() ?: 0)
        return result
    }

    companion object {
        // Counts the seats from the one after the card shuffler up to the given player.
        @JvmStatic
        fun getPlayerNumber(
            playerId: String,
            players: List<FennelioPlayer>,
        ): Int {
            var count = 0
            var player = l_2.w2(players, players.getWhoShuffleCards())
            // The count is 0 when the first player reached already has playerId; the loop stops
            // only when a player with that id is found.
            while (player.playerId != playerId) {
                count++
                player = l_2.w2(players, player)
            }

            return count
        }
    }

    /**
     * The values follow the declaration order of CombinationType. The when covers every constant,
     * so it needs no else branch.
     */
    val priority: Int
        get() = when (type) {
            CombinationType.BELLA -> 0
            CombinationType.TERZ -> 1
            CombinationType.FIFTY -> 2
            CombinationType.FENNELIO -> 3
            CombinationType.SEVEN_TRUMP -> 4
            CombinationType.FOUR_SEVENS -> 5
            CombinationType.FINE_NO_BRIBES -> 6
            CombinationType.FINE_THIRD_BYTE -> 7
            CombinationType.BONUS_LAST_BRIBE -> 8
            CombinationType.BONUS_AFTER_PLAYER_BYTE -> 9
            CombinationType.BONUS_HANGING_BYTE -> 10
        }
}
