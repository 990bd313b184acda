/*
 * Holds one card for display, with its enabled, trump and distribution flags.
 */
package app.player.view

import cards2.GameCard

data class CardViewModel(
  val card: GameCard,
  val enabled: Boolean,
  val isTrump: Boolean,
  val distribution: Boolean
)
