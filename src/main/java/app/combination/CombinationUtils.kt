/*
 * Comparators over combination details built from integer differences, plus a filter that selects
 * details by state.
 */
package app.combination

import logging.Logger

/**
 * Orders combinations by priority, highest first.
 */
val priorityOrder: Comparator<CombinationDetails> =
    Comparator(
        ::comparePriority
    )

/**
 * Orders combinations by the order of their first card, highest first.
 */
val rankOrder: Comparator<CombinationDetails> =
    Comparator(
        ::compareByRank
    )

fun List<CombinationDetails>.filterByType(vararg types: CombinationState, opposite: Boolean = false): List<CombinationDetails> {
    return filter(typeFilter(*types, opposite = opposite))
}

/**
 * With opposite set, keeps details whose state matches none of the given states; otherwise keeps
 * those matching any. With no states, opposite keeps everything and the default keeps nothing.
 */
@PublishedApi
internal fun typeFilter(vararg types: CombinationState, opposite: Boolean): (CombinationDetails) -> Boolean {
    return { details -> if (opposite) {
        types.all { details.state != it }
    } else {
        types.any { details.state == it }
    } }
}

/**
 * Both combinations need at least one card, since first() throws on an empty list; a higher
 * rankIndex sorts earlier.
 */
fun compareByRank(first: CombinationDetails, second: CombinationDetails): Int {
    val firstCard = first.getCardsOrEmpty().first().rankIndex
    val secondCard = second.getCardsOrEmpty().first().rankIndex
    return secondCard - firstCard
}

fun pointsComparator(logger: Logger): Comparator<CombinationDetails> {
    return Comparator { first, second -> comparePoints(logger, first, second) }
}

/**
 * Sorts ascending by player number with null counted as 0, so player 1 comes before player 2.
 */
fun comparePoints(logger: Logger, first: CombinationDetails, second: CombinationDetails): Int {
    return first.getPlayerCountOrZero(logger) - second.getPlayerCountOrZero(logger)
}

fun comparePriority(first: CombinationDetails, second: CombinationDetails): Int {
    return second.getPriority() - first.getPriority()
}
