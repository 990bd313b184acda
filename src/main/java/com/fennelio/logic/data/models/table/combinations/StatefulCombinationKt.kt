@file:JvmName("StatefulCombinationKt")

package com.fennelio.logic.data.models.table.combinations

// With opposite set, matches combinations whose state is none of the given types.
fun combinationStatePredicate(vararg types: CombinationState, opposite: Boolean = false): (StatefulCombination) -> Boolean = { combination ->
    if (opposite) !types.any { it == combination.state } else types.any { it == combination.state }
}

/**
 * An empty types array keeps nothing, or everything when opposite is set.
 */
fun <T : StatefulCombination> List<T>.filterByCombinationState(types: Array<CombinationState>, opposite: Boolean = false): List<T> = this.filter(combinationStatePredicate(*types, opposite = opposite))
