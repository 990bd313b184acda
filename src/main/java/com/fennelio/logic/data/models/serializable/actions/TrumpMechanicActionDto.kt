/*
 * Serializable MechanicActionDto subtype that carries a single Suit value.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.Serializable

@Serializable
data class TrumpMechanicActionDto(
    val suit: Suit
) : MechanicActionDto() {
}
