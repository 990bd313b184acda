/*
 * A badge type with an optional byte count, ordered by type.
 */
package app.player.view

data class Badge(
    val type: BadgeType,
    val countOfBytes: Int? = null
) : Comparable<Badge> {

    /**
     * Sorts by type index alone, so countOfBytes never affects the order.
     */
    override fun compareTo(other: Badge): Int {
        return when {
            other.type.index > type.index -> -1
            other.type.index < type.index -> 1
            else -> 0
        }
    }

}
