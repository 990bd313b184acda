/*
 * Wraps the list of combinations to be shown.
 */
package app.player.view

import app.combination.Combination

data class CombinationsViewModel(
  val combinations: List<Combination>
)
