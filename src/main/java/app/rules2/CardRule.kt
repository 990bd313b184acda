/*
 * Holds one candidate card combination as a rule with two optional same-suit counts, a priority, a
 * result and a validity flag. Ordering uses released-card counts only when both rules have one,
 * then player-card counts only when both have one, and otherwise priority.
 */
package app.rules2

import cards2.GameCard

import errors.CombinationNotFoundException

data class CardRule (
    private val releasedCardSameSuitMaxCount: Int?,
    private val playerCardSameSuitMaxCount: Int?,
    override val priority: Int,
    override val result: List<GameCard>?,
    val valid: Boolean
    ) : Rule<List<GameCard>>
{
    override fun isValid(): Boolean {
        return valid
    }

    // Compares released-card counts first, then player-card counts, then priority.
    override fun compareTo(other: Rule<List<GameCard>>): Int {
        // Comparing against any other Rule type throws instead of returning an order.
        if(other !is CardRule) {
            throw CombinationNotFoundException("Can't cast to CardRule")
        }

        val otherReleasedCardsSameSuitCount = other.releasedCardSameSuitMaxCount
        val thisReleasedCardsSameSuitCount = releasedCardSameSuitMaxCount

        // If either released count is null, the player counts decide, and a null player count on
        // either side falls back to priority, lower first: priority 1 against 4 gives -3.
        if(thisReleasedCardsSameSuitCount == null || otherReleasedCardsSameSuitCount == null) {
            val otherPlayerCardSameSuitMaxCount = other.playerCardSameSuitMaxCount

            val thisPlayerCardSameSuitMaxCount = playerCardSameSuitMaxCount

            if(thisPlayerCardSameSuitMaxCount == null) {
                return priority - other.priority
            }

            if(otherPlayerCardSameSuitMaxCount == null) {
                return priority - other.priority
            }

            // Reversed subtraction puts the larger count first: this 3 against other 2 gives -1.
            return otherPlayerCardSameSuitMaxCount - thisPlayerCardSameSuitMaxCount
        }

        return otherReleasedCardsSameSuitCount - thisReleasedCardsSameSuitCount
    }
}
