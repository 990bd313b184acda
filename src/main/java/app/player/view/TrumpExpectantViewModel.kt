/*
 * Carries a trump expectant together with whether the first suit circle has passed.
 */
package app.player.view

import game.expectant.TrumpExpectant

data class TrumpExpectantViewModel(
  val expectant: TrumpExpectant,
  val isFirstSuitCirclePassed: Boolean
)
