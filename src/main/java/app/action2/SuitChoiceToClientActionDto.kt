/*
 * Client-bound message tagged "suit" with a player id and a required restart flag; the suit and
 * the next-turn player default to null when absent.
 */
package app.action2

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suit")
data class SuitChoiceToClientActionDto(
    val playerId: String,
    val suit: Suit? = null,
    val nextTurnPlayerId: String? = null,
    val restartParty: Boolean,
) : ToClientActionDto()
