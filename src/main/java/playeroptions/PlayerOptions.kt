/*
 * Holds one player's per-game flags and counters in an immutable data class, with the round
 * progress tracked as a three-step enum. nextCircle and nextCircleOrNull compute the step after
 * numberOfCircle without changing it, so advancing the round means building a copy with the new
 * value.
 */
package playeroptions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

data class PlayerOptions(
    val isGameCreator: Boolean,
    val playerNumber: Int,
    val isGameWinner: Boolean = false,
    val isShuffleCards: Boolean = false,

    val isPartyWinner: Boolean = false,
    val isWonCardLot: Boolean = false,
    val isEarnedBiggestPointInLastGame: Boolean = false,

    val countOfBytes: Int = 0,
    val sentVoicesCount: Int = 15,

    val isGotBribe: Boolean = false,

    val numberOfCircle: RoundNumber = RoundNumber.CIRCLE_NOT_STARTED,
    val isChoseSuit: Boolean = false,
    val isChoseSuitInLastGame: Boolean = false,
) {

    /**
     * Each step carries number 0, 1 or 2, and the serial name fixes the enum's serialized identity
     * apart from its Kotlin package.
     */
    @Serializable
    @SerialName("com.fennelio.logic.data.models.player.options.PlayerOptions.RoundNumber")
    enum class RoundNumber(val number: Int) {
        CIRCLE_NOT_STARTED(0),
        FIRST_CIRCLE_PASSED(1),
        SECOND_CIRCLE_PASSED(2),
    }

    /**
     * Steps forward one round, for example FIRST_CIRCLE_PASSED gives SECOND_CIRCLE_PASSED, and
     * throws IllegalStateException at the last step.
     */
    fun nextCircle() = when (numberOfCircle) {
        RoundNumber.CIRCLE_NOT_STARTED -> RoundNumber.FIRST_CIRCLE_PASSED
        RoundNumber.FIRST_CIRCLE_PASSED -> RoundNumber.SECOND_CIRCLE_PASSED
        RoundNumber.SECOND_CIRCLE_PASSED -> error("Can't support this circle increment")
    }

    /**
     * Follows the same steps as nextCircle but returns null at SECOND_CIRCLE_PASSED instead of
     * throwing.
     */
    fun nextCircleOrNull() = when (numberOfCircle) {
        RoundNumber.CIRCLE_NOT_STARTED -> RoundNumber.FIRST_CIRCLE_PASSED
        RoundNumber.FIRST_CIRCLE_PASSED -> RoundNumber.SECOND_CIRCLE_PASSED
        RoundNumber.SECOND_CIRCLE_PASSED -> null
    }

    fun isCircleNotStarted() = numberOfCircle == RoundNumber.CIRCLE_NOT_STARTED
    fun isFirstCirclePassed() = numberOfCircle == RoundNumber.FIRST_CIRCLE_PASSED
    fun isSecondCirclePassed() = numberOfCircle == RoundNumber.SECOND_CIRCLE_PASSED
}
