/*
 * Holds the combinations offered for announcement plus nullable lists of those accepted and
 * declined; equals, hashCode and toString are written by hand over all three lists.
 */
package app.round

import app.combination.Combination

class CombinationToAnnounceState(
    val combinations: List<Combination>,
    val acceptedCombinations: List<Combination>?,
    val declinedCombinations: List<Combination>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinationToAnnounceState) return false
        // Lists compare by content, and a null list differs from an empty one, so null and an
        // empty accepted or declined list make unequal states.
        if (combinations != other.combinations) return false
        if (acceptedCombinations != other.acceptedCombinations) return false
        if (declinedCombinations != other.declinedCombinations) return false
        return true
    }

    override fun hashCode(): Int {
        var result = combinations.hashCode()
        result = 31 * result + acceptedCombinations.hashCode()
        result = 31 * result + declinedCombinations.hashCode()
        return result
    }

    override fun toString(): String {
        return "CombinationToAnnounceState(combinations=$combinations, acceptedCombinations=$acceptedCombinations, declinedCombinations=$declinedCombinations)"
    }
}
