/*
 * Pairs a user with their combinations and a reason text for display.
 */
package app.combination2

import app.combination.Combination
import model.GameUserInfo

data class WinnerCombinationsViewModel(
    val reason: String,
    val combinations: List<Combination>,
    val userInfo: GameUserInfo
)
