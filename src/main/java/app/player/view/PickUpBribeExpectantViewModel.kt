/*
 * Wraps a PickUpBribeExpectant together with two boolean flags for the view.
 */
package app.player.view

import game.expectant.PickUpBribeExpectant

data class PickUpBribeExpectantViewModel(
    val expectant: PickUpBribeExpectant,
    val isEnableCardsReboundButton: Boolean,
    val hasAcceptedCombinations: Boolean,
)
