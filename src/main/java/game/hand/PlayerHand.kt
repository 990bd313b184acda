/*
 * Holds lucky factor records, combination records and five boolean flags for a player's hand.
 * Counts and the average factor are derived from the lists each time they are read.
 */
package game.hand

import app.combination.CombinationState

data class PlayerHand(
    val luckyFactors: List<LuckyFactorRecord> = listOf(LuckyFactorRecord.defaultRecord()),
    val combinationRecords: List<CombinationRecord> = listOf(),
    val hasNoTrump: Boolean = false,
    val hasNoDiamond: Boolean = false,
    val hasNoSpade: Boolean = false,
    val hasNoHeart: Boolean = false,
    val hasNoClub: Boolean = false
) {
    val combinationCount: Int
        get() = combinationRecords.count()

    /**
     * Counts every record whose state is not NOT_ACCEPTED, whereas combinationCount counts all
     * records.
     */
    fun countPlayedCombinations(): Int = combinationRecords.filter { it.state != CombinationState.NOT_ACCEPTED }.count()

    /**
     * Sums the factors and divides by the list size; for example, factors 5 and 15 give 10.
     */
    fun averageLuckyFactor(): Float = luckyFactors.fold(0f, { acc, it -> acc + it.factor}) / luckyFactors.count()

    /**
     * Prints the computed average in place of the raw luckyFactors list.
     */
    override fun toString(): String =
        "PlayerHand(averageLuckyFactor=" + averageLuckyFactor() + ", combinationRecords=" + combinationRecords +
            ", hasNoTrump=" + hasNoTrump + ", hasNoDiamond=" + hasNoDiamond + ", hasNoSpade=" + hasNoSpade +
            ", hasNoHeart=" + hasNoHeart + ", hasNoClub=" + hasNoClub + ")"

    companion object Factory {
        /**
         * empty ignores its receiver and returns a hand built entirely from defaults.
         */
        fun PlayerHand.empty() = PlayerHand()
        /**
         * Keeps the receiver's lucky factors and combination records and resets all five flags to
         * false.
         */
        fun PlayerHand.withLuckyFactorsOnly() = PlayerHand(
            luckyFactors = luckyFactors,
            combinationRecords = combinationRecords
        )
    }
}
