/*
 * Converts combination data between DTO and model forms in both directions: plain combinations,
 * combinations with details, per-player winning combinations and combination records. Card lists
 * go through toPlaceId or placeIdValue, and other fields are copied unchanged.
 */
package app.mapper

import app.combination.Combination
import app.combination.CombinationDetails
import app.combination.WinnerCombinations
import app.combination.dto.CombinationDetailsDto
import app.combination.dto.CombinationDto
import app.combination.dto.CombinationRecordDto
import app.combination.dto.WinnerCombinationsDto
import app.convert2.placeIdValue
import app.convert2.toPlaceId
import game.hand.CombinationRecord

/**
 * A null card list stays null rather than becoming empty; the same holds for the detailed
 * combination mappers.
 */
fun CombinationDto.toCombination() = Combination(
    id = id,
    type = type,
    cards = cards?.map { it.toPlaceId() }
)

fun CombinationDetailsDto.toCombinationDetails() = CombinationDetails(
    id = id,
    type = type,
    state = state,
    cards = cards?.map { it.toPlaceId() },
    points = points,
    numberOfPlayer = numberOfPlayer,
    reason = reason
)

/**
 * Unlike the card lists, combinations here is mapped without a null check, so it is non-null on
 * both sides.
 */
fun WinnerCombinationsDto.toWinnerCombinations() = WinnerCombinations(
    reason = reason,
    playerId = playerId,
    combinations = combinations.map { it.toCombination() }
)

/**
 * Records hold no cards, so every field is copied as is.
 */
fun CombinationRecordDto.toCombinationRecord() = CombinationRecord(
    id = id,
    type = type,
    state = state,
    value = value
)

fun CombinationDetails.toCombinationDetailsDto() = CombinationDetailsDto(
    id = id,
    type = type,
    state = state,
    points = points,
    cards = cards?.map { it.placeIdValue() },
    reason = reason,
    numberOfPlayer = numberOfPlayer
)

fun Combination.toCombinationDto() = CombinationDto(
    id = id,
    type = type,
    cards = cards?.map { it.placeIdValue() }
)

fun CombinationRecord.toCombinationRecordDto() = CombinationRecordDto(
    id = id,
    type = type,
    state = state,
    value = value
)

fun WinnerCombinations.toWinnerCombinationsDto() = WinnerCombinationsDto(
    reason = reason,
    playerId = playerId,
    combinations = combinations.map { it.toCombinationDto() }
)
