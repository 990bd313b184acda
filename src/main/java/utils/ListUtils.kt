package utils

/** The first element that matches; throws NoSuchElementException when none does. */
fun <T> List<T>.getMatching(predicate: (T) -> Boolean): T = first(predicate)

/** Index of the first element that matches, or -1. */
fun <T> List<T>.indexOfMatching(predicate: (T) -> Boolean): Int = indexOfFirst(predicate)

/** The list turned so that [first] leads and the order after it is kept: [a, b, c] colocalize b is [b, c, a]. */
infix fun <T> List<T>.colocalize(first: T): List<T> = indexOf(first).let { drop(it) + take(it) }
