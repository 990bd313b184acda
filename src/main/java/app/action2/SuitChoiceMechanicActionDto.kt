/*
 * Mechanic suit-choice record where suit and next player may be absent, but restartParty has no
 * default and must be supplied.
 */
package app.action2

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("suit")
data class SuitChoiceMechanicActionDto(
        val currentTurnPlayerId: String,
        val suit: Suit? = null,
        val nextTurnPlayerId: String? = null,
        val restartParty: Boolean
) : MechanicActionDto()
