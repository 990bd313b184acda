package carddto

import app.models.payload.CardPayloadDto
import kotlinx.serialization.Serializable

/**
 * Wire form of cards2.ProcessingCard: the card index and its optional payload.
 */
@Serializable
data class ProcessingCard(
    val placeId: Int,
    val payload: CardPayloadDto? = null,
)
