/*
 * Converts parties, point items and previous parties between domain and wire form in both
 * directions. Each pair copies matching fields one to one, and nested bribes, deck and users go
 * through their own converters.
 */
package app.mapper

import app.config.PointItem
import app.convert2.toItemBlock
import app.convert2.toItemDto
import app.dto2.PointItemDto
import app.party.Party
import app.party.PreviousParty
import partydto.PartyDto
import partydto.PreviousPartyDto

fun PartyDto.toParty() = Party(
    partyNumber = partyNumber,
    numberOfBribe = numberOfBribe,
    trump = trump
)

fun Party.toPartyDto() = PartyDto(
    partyNumber = partyNumber,
    numberOfBribe = numberOfBribe,
    trump = trump
)

/**
 * Users go in through toItemDto and come out through toItemBlock.
 */
fun PointItemDto.toContract() = PointItem(
    users = users.map { it.toItemDto() },
    points = points
)

fun PointItem.toDto() = PointItemDto(
    users = users.map { it.toItemBlock() },
    points = points
)

/**
 * cardDeck is mapped without a null check here, unlike the table's optional deck.
 */
fun PreviousPartyDto.toPreviousParty() = PreviousParty(
    bribes = bribes.map { it.toTrickState() },
    cardDeck = cardDeck.toRoundState(),
    points = points.map { it.toContract() }
)

fun PreviousParty.toPreviousPartyDto() = PreviousPartyDto(
    bribes = bribes.map { it.toTrickDto() },
    cardDeck = cardDeck.toRoundDto(),
    points = points.map { it.toDto() }
)
