/*
 * Converts the points table and each player's points row between domain and DTO form in both
 * directions, copying byteState and every point total unchanged.
 */
package app.mapper

import app.points.PlayerPointsCellDto
import app.points.PointsCellDto
import game.points.PlayerPointsCell
import game.points.PointsCell

/**
 * Every player's points in list order; a null combinations list stays null.
 */
fun PointsCell.toPointsCellDto() = PointsCellDto(
    playersPoints = playersPoints.map { it.toPlayerPointsCellDto() },
    byteState = byteState
)

/**
 * Inverse of toPointsCellDto; a round trip keeps the player order and values.
 */
fun PointsCellDto.toScoreState() = PointsCell(
    playersPoints = playersPoints.map { it.toPlayerPointsCell() },
    byteState = byteState
)

/**
 * The five point totals are copied as they are; only combinations pass through their own
 * converter.
 */
fun PlayerPointsCell.toPlayerPointsCellDto() = PlayerPointsCellDto(
    playerId = playerId,
    beforeEarnedPoints = beforeEarnedPoints,
    earnedCardsPoints = earnedCardsPoints,
    partyEarnedPoints = partyEarnedPoints,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints,
    combinations = combinations?.map { it.toCombinationDetailsDto() }
)

/**
 * Null combinations stay null here, whereas toPoints in the table mappings turns them into an
 * empty list.
 */
fun PlayerPointsCellDto.toPlayerPointsCell() = PlayerPointsCell(
    playerId = playerId,
    beforeEarnedPoints = beforeEarnedPoints,
    earnedCardsPoints = earnedCardsPoints,
    partyEarnedPoints = partyEarnedPoints,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints,
    combinations = combinations?.map { it.toCombinationDetails() }
)
