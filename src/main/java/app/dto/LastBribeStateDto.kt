/*
 * Serializable record of the last bribe: who led, who took it (both as player ids), and the cards
 * played.
 */
package app.dto

import game.bribes.CardOnTableDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.LastBribeStateDto")
data class LastBribeStateDto(
    val whoPutFirstCardPlayerId: String,
    val whoGotBribePlayerId: String,
    val cards: List<CardOnTableDto>
)
