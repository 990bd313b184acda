/*
 * Sorts by raw index ascending: suit range first, then rank offset.
 */
package cards2

object ValueComparator : Comparator<GameCard> {
    override fun compare(
        a: GameCard,
        b: GameCard,
    ): Int = a.index - b.index
}
