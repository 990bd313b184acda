/*
 * Serializable game info holding an optional trump suit and player ids for who shuffles and who
 * chose the suit, each null by default.
 */
package app.dto

import cards2.Suit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.GameInfoStateDto")
data class GameInfoStateDto(
    val trump: Suit? = null,
    val whoShuffleCardsPlayerId: String? = null,
    val whoChoseSuitPlayerId: String? = null,
)
