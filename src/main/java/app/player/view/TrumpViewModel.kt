/*
 * One trump suit option and whether it is the selected one.
 */
package app.player.view

import cards2.Suit

data class TrumpViewModel(val suit: Suit, val isSelected: Boolean)
