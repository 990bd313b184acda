/*
 * Holds an optional trump suit and two optional player ids, with hand-written equals, hashCode and
 * toString that compare and print all three fields as a data class would.
 */
package app.round

import cards2.Suit

class GameInfoState(
    val trump: Suit?,
    val whoShuffleCardsPlayerId: String?,
    val whoChoseSuitPlayerId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameInfoState) return false
        if (trump != other.trump) return false
        if (whoShuffleCardsPlayerId != other.whoShuffleCardsPlayerId) return false
        if (whoChoseSuitPlayerId != other.whoChoseSuitPlayerId) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0 through Kotlin's nullable hashCode extension, so instances with
        // all fields null share one hash.
        var result = trump.hashCode()
        result = 31 * result + whoShuffleCardsPlayerId.hashCode()
        result = 31 * result + whoChoseSuitPlayerId.hashCode()
        return result
    }

    override fun toString(): String {
        return "GameInfoState(trump=$trump, whoShuffleCardsPlayerId=$whoShuffleCardsPlayerId, whoChoseSuitPlayerId=$whoChoseSuitPlayerId)"
    }
}
