/*
 * PLAYER_TURN act payload: the ids of players whose turn it is, plus updated combinations grouped
 * per string key, or null.
 */
package com.fennelio.logic.data.models.serializable.scenes

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Matched by the PLAYER_TURN discriminator when decoded as an ActDataDto.
 */
@Serializable
@SerialName("PLAYER_TURN")
data class PlayersTurnActDataDto(
    val playerTurnIds: List<String>,
    val updatedCombinations: Map<String, List<CombinationLiteDto>>?
) : ActDataDto
