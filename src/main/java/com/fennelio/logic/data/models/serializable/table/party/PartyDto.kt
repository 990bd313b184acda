/*
 * Serializable party snapshot holding the party number, the bribe number and a trump suit that
 * defaults to null.
 */
package com.fennelio.logic.data.models.serializable.table.party

import com.zenvevan.data.models.table.cards.Suit

import kotlinx.serialization.Serializable

@Serializable
internal data class PartyDto(
    val partyNumber: Int,
    val numberOfBribe: Int,
    val trump: Suit? = null,
)
