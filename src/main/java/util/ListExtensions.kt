package util

/** A list holding just [element]. */
fun <T> listOfSingle(element: T): List<T> = listOf(element)

/** The element after [index], wrapping from the last element back to the first. */
fun <T> getNextCyclic(list: List<T>, index: Int): T = list[(index + 1) % list.size]

/** The list with every element matching [predicate] replaced by [item]. */
fun <T> List<T>.replaceWhere(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }

/** The list with every element matching [where] replaced by [newElement]. */
fun <T> List<T>.updateWhere(newElement: T, where: (T) -> Boolean): List<T> =
    map { if (where(it)) newElement else it }
