/*
 * Holds logic settings, including an optional card array and nested dealer settings. A data class
 * compares arrays by reference, so equals and hashCode are overridden to make two configs with
 * equal card contents match and hash alike.
 */
package app.config

data class LogicReduxConfig(
    val supportBackwardActions: Boolean = true,
    val supportPlayerTurnActions: Boolean = true,
    val validateTestMode: Boolean = true,
    val cards: Array<Int?>? = null,
    val dealer: DealerConfig = DealerConfig(),
) {
    /**
     * equals/hashCode compare [cards] by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // This requires the exact same runtime class, so the is-check that follows only serves to
        // smart-cast other.
        if (other == null || LogicReduxConfig::class.java != other.javaClass) {
            return false
        }
        return other is LogicReduxConfig &&
            supportBackwardActions == other.supportBackwardActions &&
            supportPlayerTurnActions == other.supportPlayerTurnActions &&
            validateTestMode == other.validateTestMode &&
            cards?.contentEquals(other.cards) ?: (other.cards == null) &&
            dealer == other.dealer
    }

    override fun hashCode(): Int {
        var result = supportBackwardActions.hashCode()
        result = 31 * result + supportPlayerTurnActions.hashCode()
        result = 31 * result + validateTestMode.hashCode()
        // A null cards array contributes 0, which matches equals treating two null arrays as
        // equal.
        result = 31 * result + (cards?.contentHashCode() ?: 0)
        result = 31 * result + dealer.hashCode()
        return result
    }
}
