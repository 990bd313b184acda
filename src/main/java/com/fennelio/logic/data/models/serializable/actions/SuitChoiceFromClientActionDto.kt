/*
 * Carries a player's suit pick from the client, tagged "suit" for polymorphic decoding; an omitted
 * suit field decodes to null.
 */
package com.fennelio.logic.data.models.serializable.actions

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suit")
data class SuitChoiceFromClientActionDto(
    override val playerId: String,
    val suit: Suit? = null
) : FromClientActionDto()
