/*
 * View-model wrapper pairing a winner-combinations expectant with an optional flag for enabling
 * the cards rebound button.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded under a fully qualified serial name rather than a short tag.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.WinnerCombinationsExpectantViewModelDto")
data class WinnerCombinationsExpectantViewModelDto(
    val expectant: WinnerCombinationsExpectantDto,
    val isEnableCardsReboundButton: Boolean? = null
)
