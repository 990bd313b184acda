/*
 * Convert bribes and the cards placed on the table between serializable DTOs and domain models,
 * field by field in both directions. Individual cards go through the card mappers from
 * com.zenvevan.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.table.bribes.CardOnTheTableDto
import com.fennelio.logic.data.models.serializable.table.cards.BribeDto
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.fennelio.logic.data.models.table.cards.Bribe
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * Maps each card in turn, so the bribe keeps its card order and size; an empty list stays empty.
 */
fun BribeDto.mapFromDto() = Bribe(
    cards = cards.map { it.mapFromDto() }
)

fun Bribe.mapToDto() = BribeDto(
    cards = cards.map { it.mapToDto() }
)


/**
 * position and playerId are copied unchanged; only the card is converted, using the card mappers
 * imported from com.zenvevan.
 */
fun CardOnTheTableDto.mapFromDto() = CardOnTheTable(
    position = position,
    playerId = playerId,
    card = card.mapFromDto()
)

fun CardOnTheTable.mapToDto() = CardOnTheTableDto(
    position = position,
    playerId = playerId,
    card = card.mapToDto()
)
