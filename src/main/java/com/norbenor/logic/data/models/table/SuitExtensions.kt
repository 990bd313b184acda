/*
 * Converts between suits and indices 0 to 3, which GameCard multiplies by 13 to place each suit's
 * cards; getSuit and getIndex are inverses.
 */
package com.norbenor.logic.data.models.table

import kotlin.random.Random

fun getRandomSuit(random: Random): Suit {
    // The upper bound is exclusive, so this draws 0..3.
    return getSuit(random.nextInt(0, Suit.values().size))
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
