/*
 * Defines the shared shape of a combination, a type plus an optional card list, and builds
 * type-based filters on top of it. Every named predicate comes from combinationTypePredicate over
 * a fixed set of CombinationType values. The list extensions pass those predicates to filter, so
 * they keep the input order and the caller's element type.
 */
package com.fennelio.logic.data.models.table.combinations

import com.zenvevan.data.models.table.cards.GameCard

interface Combination {
    val type: CombinationType
    /**
     * Null means no cards; requireCards turns that into an empty list for callers that need a
     * non-null value.
     */
    val cards: List<GameCard>?

    fun requireCards() = cards ?: listOf()
}

val bonusOrFinePredicate = combinationTypePredicate(
    arrayOf(
        CombinationType.BONUS_AFTER_PLAYER_BYTE,
        CombinationType.BONUS_HANGING_BYTE,
        CombinationType.FINE_THIRD_BYTE,
        CombinationType.FINE_NO_BRIBES
    )
)

/**
 * The same set as combinationsPredicate with BONUS_LAST_BRIBE added.
 */
val combinationsAndLastBribePredicate = combinationTypePredicate(
    arrayOf(
        CombinationType.TERZ,
        CombinationType.FIFTY,
        CombinationType.FENNELIO,
        CombinationType.BELLA,
        CombinationType.BONUS_LAST_BRIBE
    )
)

val combinationsPredicate = combinationTypePredicate(
    arrayOf(
        CombinationType.TERZ,
        CombinationType.FIFTY,
        CombinationType.FENNELIO,
        CombinationType.BELLA
    )
)

/**
 * The same set as combinationsPredicate without BELLA.
 */
val combinationsFirstRoundPredicate = combinationTypePredicate(
    arrayOf(
        CombinationType.TERZ,
        CombinationType.FIFTY,
        CombinationType.FENNELIO
    )
)

// With opposite set, matches combinations whose type is not among types.
fun combinationTypePredicate(
    types: Array<CombinationType>,
    opposite: Boolean = false,
): (Combination) -> Boolean = {
    if (opposite) {
        // With an empty types array this branch matches every combination, while the branch below
        // matches none.
        types.none { t -> t == it.type }
    } else {
        types.any { t -> t == it.type }
    }
}

/**
 * The generic T keeps the caller's subtype, so a List<CombinationDetails> comes back as one.
 */
fun <T : Combination> List<T>.filterByCombinationType(
    types: Array<CombinationType>,
    opposite: Boolean = false
) =
    filter(combinationTypePredicate(types, opposite))

fun <T : Combination> List<T>.filterBonusOrFinePredicate(): List<T> =
    filter(bonusOrFinePredicate)

fun <T : Combination> List<T>.filterCombinations(): List<T> =
    filter(combinationsPredicate)

fun <T : Combination> List<T>.filterFirstRoundCombination(): List<T> =
    filter(combinationsFirstRoundPredicate)

fun <T : Combination> List<T>.filterCombinationsAndLastBribe(): List<T> =
    filter(combinationsAndLastBribePredicate)
