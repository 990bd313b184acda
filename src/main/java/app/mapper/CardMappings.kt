/*
 * Converts table cards and bribes between DTO and state forms, both ways. Cards go through
 * toPlaceId or placeIdValue, and a bribe maps its cards one by one, keeping their order.
 */
package app.mapper

import app.convert2.placeIdValue
import app.convert2.toPlaceId
import app.table2.CardOnTable
import cards.Bribe
import cards3.BribeDto
import game.bribes.CardOnTableDto

fun CardOnTableDto.toCardState() = CardOnTable(
    position = position,
    playerId = playerId,
    card = card.toPlaceId()
)

fun BribeDto.toTrickState() = Bribe(
    cards = cards.map { it.toCardState() }
)

fun CardOnTable.toCardDto() = CardOnTableDto(
    position = position,
    playerId = playerId,
    card = card.placeIdValue()
)

fun Bribe.toTrickDto() = BribeDto(
    cards = cards.map { it.toCardDto() }
)
