/*
 * Carries one player's point figures, from before-earned through final party and game totals, as a
 * kotlinx-serializable record with optional combinations.
 */
package com.fennelio.logic.data.models.serializable.player.points

import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import kotlinx.serialization.Serializable

/**
 * Combinations defaults to null, so input that omits that field still decodes.
 */
@Serializable
data class PlayerPointsCellDto(
    val playerId: String,
    val beforeEarnedPoints: Int,
    val earnedCardsPoints: Int,
    val partyEarnedPoints: Int,
    val finalPartyPoints: Int,
    val finalGamePoints: Int,
    val combinations: List<StatefulCombinationDto>? = null
)
