package ids

/**
 * Source of ids for combinations, messages and expectants; each call gives a new id.
 */
fun interface IdsProvider {
    fun next(): String
}
