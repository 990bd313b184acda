/*
 * Sorts playable cards by suit position in the list, then by rank ascending; for example, [HEART,
 * CLUB] puts a heart ACE (12) before a club TWO (13).
 */
package cards2

class SuitOrderComparator(
    val suit: List<Suit>,
) : Comparator<GameCard> {
    override fun compare(
        a: GameCard,
        b: GameCard,
    ): Int {
        if (!a.isPlayable || !b.isPlayable) return 0
        val ai = suit.indexOf(a.suit)
        val bi = suit.indexOf(b.suit)
        return ai * 13 + a.rankIndex - (bi * 13 + b.rankIndex)
    }
}
