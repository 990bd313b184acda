package utils

/**
 * The list turned round so that [first] leads and the others follow in their cyclic order (the
 * seat order as that player sees it); unchanged when [first] is not in the list.
 */
infix fun <T> List<T>.colocalize(first: T): List<T> {
    val start = indexOf(first)
    return if (start <= 0) this else drop(start) + take(start)
}
