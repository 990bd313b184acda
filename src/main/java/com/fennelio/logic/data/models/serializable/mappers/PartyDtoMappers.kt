/*
 * Converts party-related data between DTO and domain form, covering the current party, a previous
 * party and the point items inside it. Nested bribes, the card deck and the points are each handed
 * to their own mappers, and every list keeps its order.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.messages.PointItem
import com.fennelio.logic.data.models.serializable.messages.PointItemDto
import com.fennelio.logic.data.models.serializable.table.party.PartyDto
import com.fennelio.logic.data.models.serializable.table.party.PreviousPartyDto
import com.fennelio.logic.data.models.table.party.Party
import com.fennelio.logic.data.models.table.party.PreviousParty

fun PartyDto.mapFromDto(): Party {
    return Party(
        partyNumber = partyNumber,
        numberOfBribe = numberOfBribe,
        trump = trump
    )
}

fun Party.mapToDto(): PartyDto {
    return PartyDto(
        partyNumber = partyNumber,
        numberOfBribe = numberOfBribe,
        trump = trump
    )
}

/**
 * bribes and points are mapped element by element, so empty lists stay empty. cardDeck is
 * converted by its own mapper, and each item of points goes through PointItemDto.mapFromDto below.
 */
fun PreviousPartyDto.mapFromDto(): PreviousParty {
    return PreviousParty(
        bribes = bribes.map { it.mapFromDto() },
        cardDeck = cardDeck.mapFromDto(),
        points = points.map { it.mapFromDto() }
    )
}

fun PreviousParty.mapToDto(): PreviousPartyDto {
    return PreviousPartyDto(
        bribes = bribes.map { it.mapToDto() },
        cardDeck = cardDeck.mapToDto(),
        points = points.map { it.mapToDto() }
    )
}

fun PointItemDto.mapFromDto(): PointItem {
    return PointItem(
        playersIds = playersIds,
        points = points
    )
}

fun PointItem.mapToDto(): PointItemDto {
    return PointItemDto(
        playersIds = playersIds,
        points = points
    )
}
