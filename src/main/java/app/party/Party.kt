/*
 * Party number, bribe count and optional trump; empty() sets zeros and no trump.
 */
package app.party

import cards2.Suit

data class Party(val partyNumber: Int, val numberOfBribe: Int, val trump: Suit?) {
    companion object {
        fun empty(): Party {
            return Party(0, 0, null)
        }
    }
    /**
     * Throws IllegalStateException when trump is null.
     */
    fun requireTrump(): Suit = checkNotNull(trump){"Trump can't be null"}
}
