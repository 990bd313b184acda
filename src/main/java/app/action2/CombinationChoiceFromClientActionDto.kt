/*
 * Carries a player's yes-or-no answer to a combination choice, sent from a client.
 */
package app.action2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("comb")
data class CombinationChoiceFromClientActionDto(override val playerId: String, val isAccepted: Boolean) : FromClientActionDto()
