/*
 * Convert combination models between serializable DTOs and domain classes, with one
 * mapFromDto/mapToDto pair for each kind, from lite and stateful combinations up to per-player
 * lists and winner results. Larger mappers delegate to smaller ones: winner results map their
 * player combinations, which map each combination they contain, and card lists go through the
 * com.zenvevan card mappers. A null card list stays null instead of becoming empty.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.serializable.table.combinations.CombinationDetailsDto
import com.fennelio.logic.data.models.serializable.table.combinations.CombinationLiteDto
import com.fennelio.logic.data.models.serializable.table.combinations.PlayerCombinationsDto
import com.fennelio.logic.data.models.serializable.table.combinations.StatefulCombinationDto
import com.fennelio.logic.data.models.serializable.table.combinations.WinnerCombinationsDto
import com.fennelio.logic.data.models.table.combinations.Combination
import com.fennelio.logic.data.models.table.combinations.CombinationDetails
import com.fennelio.logic.data.models.table.combinations.CombinationLite
import com.fennelio.logic.data.models.table.combinations.PlayerCombinations
import com.fennelio.logic.data.models.table.combinations.StatefulCombination
import com.fennelio.logic.data.models.table.combinations.StatefulCombinationImpl
import com.fennelio.logic.data.models.table.combinations.WinnerCombinations
import com.zenvevan.data.models.serializable.mappers.mapFromDto
import com.zenvevan.data.models.serializable.mappers.mapToDto

/**
 * Copies all six fields; type, state, points, reason and numberOfPlayer pass through unchanged.
 */
fun CombinationDetailsDto.mapFromDto() = CombinationDetails(
    type = this.type,
    state = this.state,
    points = this.points,
    cards = this.cards?.map { it.mapFromDto() },
    reason = this.reason,
    numberOfPlayer = this.numberOfPlayer
)

fun CombinationDetails.mapToDto() = CombinationDetailsDto(
    type = this.type,
    state = this.state,
    points = this.points,
    cards = this.cards?.map { it.mapToDto() },
    reason = this.reason,
    numberOfPlayer = this.numberOfPlayer
)

/**
 * The return type is widened to the StatefulCombination interface, but the instance built is
 * always a StatefulCombinationImpl.
 */
fun StatefulCombinationDto.mapFromDto(): StatefulCombination = StatefulCombinationImpl(
    type = this.type,
    state = this.state,
    points = this.points,
    cards = this.cards?.map { it.mapFromDto() }
)

fun StatefulCombination.mapToDto() = StatefulCombinationDto(
    type = this.type,
    state = this.state,
    points = this.points,
    cards = this.cards?.map { it.mapToDto() }
)

/**
 * Builds a CombinationLite from type and cards only; the mapToDto below accepts any Combination,
 * so any source properties beyond type and cards are not carried into CombinationLiteDto.
 */
fun CombinationLiteDto.mapFromDto(): Combination = CombinationLite(
    type = this.type,
    cards = this.cards?.map { it.mapFromDto() }
)

fun Combination.mapToDto() = CombinationLiteDto(
    type = this.type,
    cards = this.cards?.map { it.mapToDto() }
)

/**
 * Keeps combination order; each element uses the mapper that matches its static type.
 */
fun PlayerCombinationsDto.mapFromDto() = PlayerCombinations(
    playerId = this.playerId,
    combinations = this.combinations.map { it.mapFromDto() }
)

fun PlayerCombinations.mapToDto() = PlayerCombinationsDto(
    playerId = this.playerId,
    combinations = this.combinations.map { it.mapToDto() }
)

/**
 * reason passes through; the nested playerCombinations is converted by its own mapper.
 */
fun WinnerCombinationsDto.mapFromDto() = WinnerCombinations(
    reason = reason,
    playerCombinations = playerCombinations.mapFromDto()
)

fun WinnerCombinations.mapToDto() = WinnerCombinationsDto(
    reason = reason,
    playerCombinations = playerCombinations.mapToDto()
)
