/*
 * Client's suit choice for a player; a missing suit field decodes to null.
 */
package app.action2

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suit")
data class SuitChoiceFromClientActionDto(override val playerId: String, val suit: Suit? = null) : FromClientActionDto()
