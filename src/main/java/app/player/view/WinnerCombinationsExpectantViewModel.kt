/*
 * Carries a winner-combinations expectant and whether the cards rebound button is enabled.
 */
package app.player.view

import game.expectant.WinnerCombinationsExpectant

data class WinnerCombinationsExpectantViewModel(
  val expectant: WinnerCombinationsExpectant,
  val isEnableCardsReboundButton: Boolean
)
