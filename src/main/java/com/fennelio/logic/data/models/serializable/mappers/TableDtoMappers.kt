/*
 * Converts table models to and from their serializable DTOs, in a server variant and a client
 * variant. Each function copies the scalar fields and hands each nested object or list element to
 * its own mapFromDto or mapToDto. The creation date is stored in the DTO as Unix milliseconds in a
 * Long, and nullable parts stay null in both directions. Every player read back from a DTO is
 * given PlayerConnectionState.LIVE, whatever state it had before.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.player.ClientFennelioPlayer
import com.fennelio.logic.data.models.player.FennelioPlayer
import com.fennelio.logic.data.models.serializable.table.ClientFennelioTableDto
import com.fennelio.logic.data.models.serializable.table.FennelioTableDto
import com.fennelio.logic.data.models.serializable.table.bribes.CardOnTheTableDto
import com.fennelio.logic.data.models.serializable.table.cards.BribeDto
import com.fennelio.logic.data.models.table.ClientFennelioTable
import com.fennelio.logic.data.models.table.FennelioTable
import com.fennelio.logic.data.models.table.bribes.CardOnTheTable
import com.fennelio.logic.data.models.table.cards.Bribe
import com.zenvevan.data.models.exceptions.MechanicException
import com.zenvevan.data.models.player.PlayerConnectionState
import com.soywiz.klock.DateTime

/**
 * Any exception from a nested mapping ends the whole call, so no partly built table is ever
 * returned.
 */
@Throws(MechanicException::class)
fun FennelioTableDto.mapFromDto(): FennelioTable {
    // The Long millis become a Double for klock's DateTime, so 1500L becomes 1500.0.
    return FennelioTable(
        id = id,
        creationDate = DateTime(creationDateMillis.toDouble()),
        config = config.mapFromDto(),
        players = players.map { it.mapFromDto(PlayerConnectionState.LIVE) },
        party = party.mapFromDto(),
        previousParty = previousParty?.mapFromDto(),
        sceneInfo = sceneInfo.mapFromDto(),
        cardsOnTable = cardsOnTable.map(CardOnTheTableDto::mapFromDto),
        bribes = bribes.map(BribeDto::mapFromDto),
        cardDeck = cardDeck?.mapFromDto()
    )
}

/**
 * List.map keeps element order, so cards on the table and bribes come out in the same sequence as
 * in the model.
 */
fun FennelioTable.mapToDto(): FennelioTableDto {
    return FennelioTableDto(
        id = id,
        creationDateMillis = creationDate.unixMillis.toLong(),
        config = config.mapToDto(),
        players = players.map(FennelioPlayer::mapToDto),
        party = party.mapToDto(),
        previousParty = previousParty?.mapToDto(),
        sceneInfo = sceneInfo.mapToDto(),
        cardsOnTable = cardsOnTable.map(CardOnTheTable::mapToDto),
        bribes = bribes.map(Bribe::mapToDto),
        cardDeck = cardDeck?.mapToDto()
    )
}

/**
 * Unlike FennelioTable, the client table has no previousParty, so nothing of it survives this round
 * trip.
 */
@Throws(MechanicException::class)
fun ClientFennelioTableDto.mapFromDto(): ClientFennelioTable {
    // As with the server table, players come back LIVE, so a client-side round trip does not keep
    // connection state.
    return ClientFennelioTable(
        id = id,
        creationDate = DateTime(creationDateMillis.toDouble()),
        config = config.mapFromDto(),
        players = players.map { it.mapFromDto(PlayerConnectionState.LIVE) },
        party = party.mapFromDto(),
        sceneInfo = sceneInfo.mapFromDto(),
        cardsOnTable = cardsOnTable.map(CardOnTheTableDto::mapFromDto),
        bribes = bribes.map(BribeDto::mapFromDto),
        cardDeck = cardDeck?.mapFromDto()
    )
}

/**
 * The nested mapToDto calls can throw here, unlike the server-side FennelioTable.mapToDto.
 */
@Throws(MechanicException::class)
fun ClientFennelioTable.mapToDto(): ClientFennelioTableDto {
    // unixMillis.toLong() drops any fraction of a millisecond, so 1500.7 is stored as 1500.
    return ClientFennelioTableDto(
        id = id,
        creationDateMillis = creationDate.unixMillis.toLong(),
        config = config.mapToDto(),
        players = players.map(ClientFennelioPlayer::mapToDto),
        party = party.mapToDto(),
        sceneInfo = sceneInfo.mapToDto(),
        cardsOnTable = cardsOnTable.map(CardOnTheTable::mapToDto),
        bribes = bribes.map(Bribe::mapToDto),
        cardDeck = cardDeck?.mapToDto()
    )
}
