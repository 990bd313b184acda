/*
 * Pairs a PickUpBribeExpectant with whether the cards rebound button is enabled.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.client.data.models.expectants.PickUpBribeExpectant

data class PickUpBribeExpectantViewModel(
    val expectant: PickUpBribeExpectant,
    val isEnableCardsReboundButton: Boolean
)
