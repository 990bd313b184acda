/*
 * Carries winner combinations and a finished flag; copy() shares the same mutable list.
 */
package com.fennelio.logic.client.data.models.expectants

import com.fennelio.logic.data.models.table.combinations.WinnerCombinations

data class WinnerCombinationsExpectant(
    val winnerCombinations: MutableList<WinnerCombinations>,
    override val isFinished: Boolean
) : Expectant()
