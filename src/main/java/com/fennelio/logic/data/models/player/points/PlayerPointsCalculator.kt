/*
 * Computes one player's points from won cards and combinations, and moves combinations between
 * states. Card points are summed once against the trump suit. Combination points count only
 * ACCEPTED entries and are recomputed on each read. Each state-changing method deletes a
 * combination and adds a copy with the new state, so the shared combinations list is edited by
 * those methods and read by the point getters.
 */
package com.fennelio.logic.data.models.player.points

import com.fennelio.logic.data.models.player.state.ByteState
import com.fennelio.logic.data.models.table.cards.getPoint
import com.fennelio.logic.data.models.table.combinations.CombinationDetails
import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.CombinationType
import com.fennelio.logic.data.models.table.combinations.filterByCombinationState
import com.fennelio.logic.data.models.table.combinations.filterByCombinationType
import com.fennelio.logic.data.models.table.combinations.filterCombinations
import com.fennelio.logic.data.models.table.combinations.filterCombinationsAndLastBribe
import com.zenvevan.data.models.table.cards.GameCard
import com.zenvevan.data.models.table.cards.Suit

/**
 * combinations is the caller's list edited in place, so every state change is visible through that
 * same list.
 */
data class PlayerPointsCalculator(
    val playerId: String,
    var byteState: ByteState = ByteState.NOT_BYTE,
    val amountOfBytes: Int,
    val beforeEarnedPoints: Int,
    private val trump: Suit,
    private val earnedCards: List<GameCard>,
    private val combinations: MutableList<CombinationDetails>,
) {
    /**
     * Lazily computed once and cached, so later reads ignore any change; e.g. cards worth 11, 10
     * and 0 give 21.
     */
    val earnedCardsPoints: Int by lazy {
        var points = 0
        earnedCards.forEach { points += it.getPoint(trump) }
        points
    }

    /**
     * Moves each VERIFYING BONUS_HANGING_BYTE entry to CANCELED, after which hangingBytePoints
     * stops counting it.
     */
    fun cancelHangingByte() {
        combinations.filterByCombinationState(CombinationState.VERIFYING)
            .filterByCombinationType(CombinationType.BONUS_HANGING_BYTE).forEach {
                deleteCombination(it)
                addCombination(it.copy(state = CombinationState.CANCELED))
            }
    }

    /**
     * Cancels only ACCEPTED entries that pass filterCombinationsAndLastBribe; an empty list skips
     * filtering entirely.
     */
    fun cancelPartyCombinations() {
        if (combinations.isNotEmpty()) {
            combinations.filterCombinationsAndLastBribe()
                .filterByCombinationState(CombinationState.ACCEPTED).forEach {
                    deleteCombination(it)
                    addCombination(it.copy(state = CombinationState.CANCELED))
                }
        }
    }

    /**
     * Same selection as cancelHangingByte, but the copy becomes ACCEPTED, so its points join
     * pointsFromCombinations and finalPartyPoints.
     */
    fun acceptHangingByte() {
        combinations.filterByCombinationState(CombinationState.VERIFYING)
            .filterByCombinationType(CombinationType.BONUS_HANGING_BYTE).forEach {
                deleteCombination(it)
                addCombination(it.copy(state = CombinationState.ACCEPTED))
            }
    }

    /**
     * Unlike cancelPartyCombinations, this narrows with filterCombinations first and marks matches
     * REJECTED, which removes their points from every point getter.
     */
    fun rejectPartyCombinations() {
        combinations.filterCombinations()
            .filterCombinationsAndLastBribe()
            .filterByCombinationState(CombinationState.ACCEPTED).forEach {
                deleteCombination(it)
                addCombination(it.copy(state = CombinationState.REJECTED))
            }
    }
    
    val hasWonCards: Boolean
        get() = earnedCards.isNotEmpty()


    private fun deleteCombination(c: CombinationDetails) {
        combinations.remove(c)
    }

    /**
     * Sums all ACCEPTED entries without the filterCombinationsAndLastBribe step that
     * pointsFromPartyCombinations applies.
     */
    private val pointsFromCombinations: Int
        get() {
            var points = 0
            if (combinations.isNotEmpty()) {
                combinations.filterByCombinationState(CombinationState.ACCEPTED)
                    .forEach { points += it.points }

            }
            return points
        }
    /**
     * Ignores byteState and counts only the party subset of accepted combinations; e.g. 40 card
     * points plus 15 give 55.
     */
    val partyEarnedPoints: Int
        get() = earnedCardsPoints + pointsFromPartyCombinations

    private val pointsFromPartyCombinations: Int
        get() {
            var points = 0
            if (combinations.isNotEmpty()) {
                combinations.filterByCombinationState(CombinationState.ACCEPTED)
                    .filterCombinationsAndLastBribe()
                    .forEach { points += it.points }

            }
            return points
        }

    /**
     * Removes the first entry equal to the argument before appending, so re-adding an identical
     * combination moves it to the end instead of duplicating it.
     */
    fun addCombination(combination: CombinationDetails) {
        if (combinations.isNotEmpty()) {
            deleteCombination(combination)
        }
        combinations.add(combination)
    }


    /**
     * Entries in any CombinationState other than these four are left out.
     */
    fun getFinalCombinations(): List<CombinationDetails> {
        return combinations.filterByCombinationState(CombinationState.VERIFYING, CombinationState.REJECTED, CombinationState.ACCEPTED, CombinationState.CANCELED)
    }


    val finalGamePoints: Int
        get() {
            // E.g. a finalPartyPoints of 60 plus a beforeEarnedPoints of 100 gives 160.
            return finalPartyPoints + beforeEarnedPoints
        }

    val finalPartyPoints: Int
        get() {
            // byteState is re-read on each access; when isNotByte is false, card points drop out,
            // so 40 card points and 20 combination points give 20 instead of 60.
            return if (byteState.isNotByte()) {
                earnedCardsPoints + pointsFromCombinations
            } else {
                pointsFromCombinations
            }
        }


    /**
     * Sums hanging-byte points still in VERIFYING; this reads zero once acceptHangingByte or
     * cancelHangingByte has moved those entries.
     */
    val hangingBytePoints: Int
        get() {
            var points = 0
            combinations.filterByCombinationState(CombinationState.VERIFYING)
                .filterByCombinationType(CombinationType.BONUS_HANGING_BYTE).forEach {
                    points += it.points
                }
            return points
        }


    // Orders players by final party points, highest first
    object PartyPointsPlayersContainerComparator: Comparator<PlayerPointsCalculator> {
        /**
         * If a has 30 and b has 50, this returns 1, so b sorts ahead of a; equal scores return 0.
         */
        override fun compare(a: PlayerPointsCalculator, b: PlayerPointsCalculator): Int {
            val playerPoints1 = a.finalPartyPoints
            val playerPoints2 = b.finalPartyPoints
            return if (playerPoints1 > playerPoints2)
                -1
            else if (playerPoints1 < playerPoints2)
                1
            else
                0
        }
    }

}
