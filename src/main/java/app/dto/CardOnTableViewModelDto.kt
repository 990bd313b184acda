/*
 * Describes one card on the table: its index, the player's id, its position, the card number and
 * an optional payload.
 */
package app.dto

import app.models.payload.CardPayloadDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded data identifies this class by this serial name, not by its Kotlin package.
 */
@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.CardOnTableViewModelDto")
data class CardOnTableViewModelDto(
    val index: Int,
    val playerId: String,
    val position: Int,
    val card: Int,
    val cardPayload: CardPayloadDto? = null
)
