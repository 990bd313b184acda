/*
 * Bundles a winner-combinations expectant with a flag that enables the cards rebound button.
 */
package com.fennelio.logic.client.data.models.serializable

import kotlinx.serialization.Serializable

@Serializable
data class WinnerCombinationsExpectantViewModelDto(
    val expectant: WinnerCombinationsExpectantDto,
    val isEnableCardsReboundButton: Boolean
)
