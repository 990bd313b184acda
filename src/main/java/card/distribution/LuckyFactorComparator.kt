/*
 * Orders CardHandDistributionInfo by luckyFactor, highest first by default. reverse swaps the
 * arguments so the lowest comes first, and equal factors compare as zero.
 */
package card.distribution

internal class LuckyFactorComparator(
    private val reverse: Boolean = false
) : Comparator<CardHandDistributionInfo> {

    override fun compare(a: CardHandDistributionInfo, b: CardHandDistributionInfo): Int = if (reverse) {
        compareLuckyFactor(left = b, right = a)
    } else {
        compareLuckyFactor(a, b)
    }

    private fun compareLuckyFactor(left: CardHandDistributionInfo, right: CardHandDistributionInfo): Int {
        return when {
            left.luckyFactor < right.luckyFactor -> 1
            left.luckyFactor > right.luckyFactor -> -1
            else -> 0
        }
    }
}
