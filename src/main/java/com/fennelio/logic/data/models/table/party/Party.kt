/*
 * Holds a party's number, bribe count and optional trump suit.
 */
package com.fennelio.logic.data.models.table.party

import com.zenvevan.data.models.table.cards.Suit

data class Party(
    val partyNumber: Int = 0,
    val numberOfBribe: Int = 0,
    val trump: Suit? = null
) {

    /**
     * Throws IllegalStateException while trump is still null.
     */
    val selectedTrump: Suit
        get() = trump ?: throw IllegalStateException("Trump can't be null")
}
