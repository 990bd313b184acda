/*
 * Orders cards by rank offset descending, ACE first; stubs (-1) come last and suit is ignored.
 */
package cards2

object RankComparator : Comparator<GameCard> {
    override fun compare(
        a: GameCard,
        b: GameCard,
    ): Int = b.rankIndex - a.rankIndex
}
