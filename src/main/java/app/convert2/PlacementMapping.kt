/*
 * Converts card placement data between the DTO types (CardCoordinatesPayloadDto,
 * carddto.ProcessingCard) and the cards2 domain types, in both directions. Coordinates map field
 * for field, a place id Int is wrapped in or read from GameCard.index, and a null payload stays
 * null through the `?.` calls.
 */
package app.convert2

import app.models.payload.CardCoordinatesPayloadDto
import app.models.payload.CardPayloadDto
import cards2.CardCoordinatesPayload
import cards2.CardPayload
import cards2.GameCard
import cards2.GameCardWIthPlayerId
import cards2.ProcessingCard

fun CardCoordinatesPayloadDto.toPlacement() =
    CardCoordinatesPayload(
        x = coordinateX,
        y = coordinateY,
    )

fun CardPayloadDto.toPlacementOrNull(): CardPayload =
    when (this) {
        is CardCoordinatesPayloadDto -> toPlacement()
    }

fun Int.toPlaceId() = GameCard(this)

fun carddto.ProcessingCard.toRoute() =
    ProcessingCard(
        gameCard = placeId.toPlaceId(),
        payload = payload?.toPlacementOrNull()
    )

fun GameCard.placeIdValue() = index
/**
 * Only the card index is kept; the player id is dropped.
 */
fun GameCardWIthPlayerId.routeStopIdValue() = gameCard.index

fun CardCoordinatesPayload.toDomainPlacement() =
    CardCoordinatesPayloadDto(
        coordinateX = x,
        coordinateY = y,
    )

fun CardPayload.toDomainPlacementOrNull(): CardPayloadDto =
    when (this) {
        is CardCoordinatesPayload -> toDomainPlacement()
    }

fun ProcessingCard.toRouteDto() =
    carddto.ProcessingCard(
        placeId = gameCard.placeIdValue(),
        payload = payload?.toDomainPlacementOrNull()
    )
