package app.mapper

import app.config.PointItem
import app.convert2.toItemBlock
import app.convert2.toItemDto
import app.dto2.PointItemDto
import app.party.Party
import app.party.PreviousParty
import partydto.PartyDto
import partydto.PreviousPartyDto

fun PartyDto.toParty() = Party(partyNumber, numberOfBribe, trump)

fun Party.toPartyDto() = PartyDto(partyNumber, numberOfBribe, trump)

fun PreviousPartyDto.toPreviousParty() =
    PreviousParty(bribes.map { it.toTrickState() }, cardDeck.toRoundState(), points.map { it.toContract() })

fun PreviousParty.toPreviousPartyDto() =
    PreviousPartyDto(bribes.map { it.toTrickDto() }, cardDeck.toRoundDto(), points.map { it.toDto() })

fun PointItemDto.toContract() = PointItem(users.map { it.toItemDto() }, points)

fun PointItem.toDto() = PointItemDto(users.map { it.toItemBlock() }, points)
