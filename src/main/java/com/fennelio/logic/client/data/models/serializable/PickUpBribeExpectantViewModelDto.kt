/*
 * Serializable pair of a pick-up-bribe expectant and the cards-rebound button's enabled flag.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class PickUpBribeExpectantViewModelDto(
    val expectant: PickUpBribeExpectantDto,
    val isEnableCardsReboundButton: Boolean,
)
