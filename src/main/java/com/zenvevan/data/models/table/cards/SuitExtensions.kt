/*
 * Converts between a suit's index, 0 to 3, and its Suit; getSuit and getIndex invert each other,
 * so HEART goes to 2 and back.
 */
package com.zenvevan.data.models.table.cards

/**
 * An index outside 0 to 3, such as 4, throws IllegalStateException.
 */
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
