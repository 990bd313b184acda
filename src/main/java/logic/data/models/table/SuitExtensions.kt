/*
 * Converts suits to and from the indices 0 to 3 that card encoding multiplies by 13, and picks a
 * random suit by sending a drawn index through that conversion.
 */
package logic.data.models.table

import h.a.a_2

fun getRandomSuit(random: a_2): Suit {
    val index = random.a(0, Suit.values().size - 1)
    return getSuit(index)
}

fun getSuit(index: Int): Suit {
    return when (index) {
        0 -> Suit.DIAMOND
        1 -> Suit.SPADE
        2 -> Suit.HEART
        3 -> Suit.CLUB
        else -> throw IllegalStateException("Can't support this suit $index")
    }
}

fun Suit.getIndex(): Int {
    return when (this) {
        Suit.DIAMOND -> 0
        Suit.SPADE -> 1
        Suit.HEART -> 2
        Suit.CLUB -> 3
    }
}
