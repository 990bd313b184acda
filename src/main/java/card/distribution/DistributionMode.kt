/*
 * Lists dealer strategies; only the two equal-hand modes report isEqualHand as true.
 */
package card.distribution

enum class DistributionMode {
    FAKE,
    BASED_ON_PREVIOUS,
    EQUAL_HAND_BY_POINTS,
    EQUAL_HAND_BY_VALUE,
    RANDOM,
    ;

    fun isEqualHand(): Boolean = this == EQUAL_HAND_BY_POINTS || this == EQUAL_HAND_BY_VALUE
}
