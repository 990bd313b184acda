/*
 * Serializable ToClientActionDto subtype that carries one Suit; @SerialName makes its encoded type
 * tag "trump".
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("trump")
data class TrumpToClientActionDto(
    val suit: Suit
) : ToClientActionDto() {
}
