/*
 * Pairs a card suit with whether it is selected, and both fields are required when deserializing.
 */
package app.dto

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.TrumpViewModelDto")
data class TrumpViewModelDto(
    val suit: Suit,
    val isSelected: Boolean,
)
