/*
 * Carries a client's request to play a card, given as an integer.
 */
package app.action2

import app.combination.dto.CombinationDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "card" when serialized; combinations may be left out and then stay null.
 */
@Serializable
@SerialName("card")
data class CardFromClientActionDto(
    override val playerId: String,
    val card: Int,
    val combinations: List<CombinationDto>? = null
) : FromClientActionDto()
