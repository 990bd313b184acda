/*
 * Maps statistics events to DTOs, and toFlags picks the mapper from the concrete event type. Each
 * flag is sent only when true.
 */
package app.convert

import app.dto.GamePlayedStatEventDto
import app.dto.PartyPlayedStatEventDto
import app.dto.StatisticsEventDto
import events.GamePlayedStatEvent
import events.PartyPlayedStatEvent
import events.StatEvent

fun GamePlayedStatEvent.toSingleFlag(): GamePlayedStatEventDto {
    return GamePlayedStatEventDto(
        win = win.takeIf { it },
    )
}

fun PartyPlayedStatEvent.toTripleFlags(): PartyPlayedStatEventDto {
    return PartyPlayedStatEventDto(
        committed = committed.takeIf { it },
        win = win.takeIf { it },
        playerWin = playerWin.takeIf { it },
    )
}

/**
 * With no else branch, this when compiles only while these two types cover every StatEvent.
 */
fun StatEvent.toFlags(): StatisticsEventDto = when(this) {
    is GamePlayedStatEvent -> this.toSingleFlag()
    is PartyPlayedStatEvent -> this.toTripleFlags()
}
