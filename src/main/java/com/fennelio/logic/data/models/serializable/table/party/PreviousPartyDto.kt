/*
 * Serializable snapshot of a party's bribes, card deck and point items as nested DTOs. None of the
 * fields has a default, so decoding fails if any field is missing.
 */
package com.fennelio.logic.data.models.serializable.table.party

import com.fennelio.logic.data.models.serializable.messages.PointItemDto
import com.fennelio.logic.data.models.serializable.table.cards.BribeDto
import com.fennelio.logic.data.models.serializable.table.cards.CardDeckDto

import kotlinx.serialization.Serializable

@Serializable
internal data class PreviousPartyDto(
    val bribes: List<BribeDto>,
    val cardDeck: CardDeckDto,
    val points: List<PointItemDto>,
)
