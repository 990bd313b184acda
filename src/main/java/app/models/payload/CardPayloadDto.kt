package app.models.payload

import kotlinx.serialization.Serializable

/**
 * Wire form of cards2.CardPayload: extra data sent with a card that is put on the table.
 */
@Serializable
sealed class CardPayloadDto

/**
 * Wire form of cards2.CardCoordinatesPayload: where the card was dropped.
 */
@Serializable
data class CardCoordinatesPayloadDto(
    val coordinateX: Float,
    val coordinateY: Float,
) : CardPayloadDto()
