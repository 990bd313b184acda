/*
 * Removes cards from the front or back of a mutable card list and returns them.
 */
package cards

import cards2.GameCard

fun MutableList<GameCard>.drawFromTop(count: Int): List<GameCard> {
    // take copes with a count above the size and returns every card; a negative count throws.
    val cards = this.take(count).toList()
    this.removeAll(cards)
    return cards
}

fun MutableList<GameCard>.drawFromBottom(count: Int): List<GameCard> {
    val cards = this.takeLast(count).toList()
    this.removeAll(cards)
    return cards
}
