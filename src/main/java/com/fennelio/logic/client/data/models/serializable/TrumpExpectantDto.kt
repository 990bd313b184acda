/*
 * Serializable ExpectantDto subtype holding a card suit and a finished flag.
 */
package com.fennelio.logic.client.data.models.serializable

import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Polymorphic encoding tags this subtype with "trump".
 */
@SerialName("trump")
@Serializable
data class TrumpExpectantDto(
    val suit: Suit,
    override val isFinished: Boolean,
) : ExpectantDto()
