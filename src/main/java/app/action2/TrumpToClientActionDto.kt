/*
 * Serializable ToClientActionDto carrying a single trump suit, written with type name "trump".
 */
package app.action2

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trump")
data class TrumpToClientActionDto(
    @get:JvmName("getSuit")
    val suit: Suit
) : ToClientActionDto()
