/*
 * Wraps a required PickUpBribeExpectantDto together with two optional flags, and both flags
 * default to null when the input omits them.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PickUpBribeExpectantViewModelDto")
data class PickUpBribeExpectantViewModelDto(
    val expectant: PickUpBribeExpectantDto,
    val isEnableCardsReboundButton: Boolean? = null,
    val hasAcceptedCombinations: Boolean? = null,
)
