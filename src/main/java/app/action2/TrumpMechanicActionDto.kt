/*
 * Mechanic action carrying the trump suit, serialized under the "trump" tag.
 */
package app.action2

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trump")
data class TrumpMechanicActionDto(
    val suit: Suit
) : MechanicActionDto()
