/*
 * Pairs a lucky factor with a value, and builds instances through a companion factory.
 */
package game.hand

data class LuckyFactorRecord(
    val factor: Float,
    val value: Float
) {
    companion object Factory {
        /**
         * The default, factor 5 and value 0, is PlayerHand's starting entry; create turns a factor
         * of 20 into 15 and passes lower factors unchanged.
         */
        fun defaultRecord(): LuckyFactorRecord = LuckyFactorRecord(
            factor = 5f,
            value = 0f
        )

        // The factor is capped at 15.
        fun create(factor: Float, value: Float) = LuckyFactorRecord(
            factor = if (factor > 15f) 15f else factor,
            value = value
        )
    }
}
