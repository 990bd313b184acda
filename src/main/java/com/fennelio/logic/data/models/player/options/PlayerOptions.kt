/*
 * Per-player game state where only the creator flag and player number are required and every other
 * field has a default. The circle counter only moves forward through RoundNumber.
 * incrementNumberOfCircle returns the next value without changing this object, so callers must
 * store it themselves, for example through copy.
 */
package com.fennelio.logic.data.models.player.options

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
    val isGotLastBribe: Boolean = false,
    val numberOfCircle: RoundNumber = RoundNumber.CIRCLE_NOT_STARTED,
    val isChoseSuit: Boolean = false,
    val isChoseSuitInLastGame: Boolean = false
) {

    fun incrementNumberOfCircle(): RoundNumber =
        when (numberOfCircle) {
            RoundNumber.CIRCLE_NOT_STARTED -> RoundNumber.FIRST_CIRCLE_PASSED
            RoundNumber.FIRST_CIRCLE_PASSED -> RoundNumber.SECOND_CIRCLE_PASSED
            // A third increment is refused: error throws IllegalStateException.
            RoundNumber.SECOND_CIRCLE_PASSED -> error("Can't support this circle increment")
        }

    fun isCircleNotStarted() = numberOfCircle == RoundNumber.CIRCLE_NOT_STARTED

    fun isFirstSuitCirclePassed() = numberOfCircle == RoundNumber.FIRST_CIRCLE_PASSED

    fun isSecondSuitCirclePassed() = numberOfCircle == RoundNumber.SECOND_CIRCLE_PASSED

    /**
     * number matches each constant's position: 0, 1, 2.
     */
    enum class RoundNumber(var number: Int) {
        CIRCLE_NOT_STARTED(0),
        FIRST_CIRCLE_PASSED(1),
        SECOND_CIRCLE_PASSED(2)
    }
}
