package card.distribution

import fennelio.game.FennelioPlayer

/**
 * Without reverse, ignored players come before the rest, and within each group a higher previous
 * hand.averageLuckyFactor() comes first. reverse flips the whole order: non-ignored players lead, and the
 * lowest luckyFactor comes first within each group.
 */
internal class IgnoredPlayersComparator(
    private val reverse: Boolean,
    private val ignorePlayers: Set<String>
) : Comparator<FennelioPlayer> {

    override fun compare(a: FennelioPlayer, b: FennelioPlayer): Int = if (reverse) {
        compareIgnoring(
            left = b,
            right = a,
        )
    } else {
        compareIgnoring(
            left = a,
            right = b,
        )
    }

    private fun compareIgnoring(left: FennelioPlayer, right: FennelioPlayer): Int {
        return when {
            (ignorePlayers.contains(left.playerId)) && ignorePlayers.contains(right.playerId) -> {
                when {
                    left.hand.averageLuckyFactor() < right.hand.averageLuckyFactor() -> 1
                    left.hand.averageLuckyFactor() > right.hand.averageLuckyFactor() -> -1
                    else -> 0
                }
            }

            ignorePlayers.contains(left.playerId) -> -1
            ignorePlayers.contains(right.playerId) -> 1
            else -> {
                when {
                    left.hand.averageLuckyFactor() < right.hand.averageLuckyFactor() -> 1
                    left.hand.averageLuckyFactor() > right.hand.averageLuckyFactor() -> -1
                    else -> 0
                }
            }
        }
    }
}
