/*
 * Serializable hand summary for one player: an id, game and party lucky factors, and counts of
 * combinations and accepted combinations. Every field is required when decoding.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.client.data.models.serializable.PlayerHandMetadataViewModelDto")
public data class PlayerHandMetadataViewModelDto(
    public val playerId: String,
    public val gameLuckyFactor: Float,
    public val partyLuckyFactor: Float,
    public val combinations: Int,
    public val acceptedCombinations: Int
)
