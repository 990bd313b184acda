/*
 * Maps game info between DTO and model forms, copying gameNumber and handing the party to toParty
 * or toPartyDto.
 */
package app.mapper

import app.table.ClientGameInfo
import app.table.GameInfo
import fennelio.table.ClientGameInfoDto
import fennelio.table.GameInfoDto

fun ClientGameInfoDto.toClientGameInfo() = ClientGameInfo(
    gameNumber = gameNumber,
    party = party.toParty()
)

/**
 * A null previousParty stays null; otherwise it goes through the previous-party mapper.
 */
fun GameInfoDto.toGameInfo() = GameInfo(
    gameNumber = gameNumber,
    party = party.toParty(),
    previousParty = previousParty?.toPreviousParty()
)

fun GameInfo.toGameInfoDto() = GameInfoDto(
    gameNumber = gameNumber,
    party = party.toPartyDto(),
    previousParty = previousParty?.toPreviousPartyDto()
)
