/*
 * Carries one player's point figures as a kotlinx.serialization data class, nested in the
 * playersPoints list of PointsCellDto.
 */
package app.points

import app.combination.dto.CombinationDetailsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed SerialName, not the Kotlin package, names this type in serialized form.
 */
@Serializable
@SerialName("com.fennelio.logic.data.models.serializable.player.points.PlayerPointsCellDto")
data class PlayerPointsCellDto (
    val playerId: String,
    val beforeEarnedPoints: Int,
    val earnedCardsPoints: Int,
    val partyEarnedPoints: Int,
    val finalPartyPoints: Int,
    val finalGamePoints: Int,
    val combinations: List<CombinationDetailsDto>? = null
)
