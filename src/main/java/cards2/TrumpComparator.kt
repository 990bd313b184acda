/*
 * Sorts cards by strengthOf descending for the given trump and first-card suit, strongest first.
 */
package cards2

class TrumpComparator(
    val trump: Suit,
    val firstCardSuit: Suit,
) : kotlin.Comparator<GameCard> {
    override fun compare(
        a: GameCard,
        b: GameCard,
    ): Int =
        b.strengthOf(trump, firstCardSuit) -
            a.strengthOf(trump, firstCardSuit)
}
