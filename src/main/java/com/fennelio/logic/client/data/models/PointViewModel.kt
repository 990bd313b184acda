/*
 * Gathers one player's point breakdown: card points plus stateful combinations, split by kind and
 * state. Each property filters the same combination list on every read and folds the matches into
 * a PointClause chain through plus.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.table.combinations.Combination
import com.fennelio.logic.data.models.table.combinations.CombinationState
import com.fennelio.logic.data.models.table.combinations.StatefulCombination
import com.fennelio.logic.data.models.table.combinations.filterBonusOrFinePredicate
import com.fennelio.logic.data.models.table.combinations.filterByCombinationState
import com.fennelio.logic.data.models.table.combinations.filterCombinations
import com.fennelio.logic.data.models.table.combinations.filterCombinationsAndLastBribe

data class PointViewModel(
    val playerId: String,
    val earnedCardsPoints: Int,
    val combinations: List<StatefulCombination>
) {
    /**
     * Only ACCEPTED bonus or fine combinations count; with none, reduceOrNull yields null, and for
     * clauses a, b, c the result is (a + b) + c.
     */
    val partyBonusesOrFinesPoints: PointClause?
        get() = combinations
            .filterBonusOrFinePredicate()
            .filterByCombinationState(arrayOf(CombinationState.ACCEPTED))
            .map<StatefulCombination, PointClause> { CombinationPointClause(it) }
            .reduceOrNull { acc, pointClause -> acc + pointClause }

    /**
     * Starts from the card points, then appends ACCEPTED and CANCELED combinations, including
     * last-bribe ones; when none match, the null sum leaves just the ValuePointClause.
     */
    val partyEarnedPoints: PointClause
        get() = ValuePointClause(earnedCardsPoints) + combinations
            .filterCombinationsAndLastBribe()
            .filterByCombinationState(
                arrayOf(CombinationState.ACCEPTED, CombinationState.CANCELED)
            )
            .map<StatefulCombination, PointClause> { CombinationPointClause(it) }
            .reduceOrNull { acc, pointClause -> acc + pointClause }

    /**
     * Keeps only REJECTED combinations, returned as plain combinations rather than point clauses.
     */
    val rejectedPoints: List<Combination>
        get() = combinations.filterCombinations().filterByCombinationState(
            arrayOf(CombinationState.REJECTED)
        )
}
