package app.mapper

import app.points.PlayerPointsCellDto
import app.points.PointsCellDto
import game.points.PlayerPointsCell
import game.points.PointsCell

fun PointsCell.toPointsCellDto() = PointsCellDto(playersPoints.map { it.toPlayerPointsCellDto() }, byteState)

fun PointsCellDto.toScoreState() = PointsCell(playersPoints.map { it.toPlayerPointsCell() }, byteState)

fun PlayerPointsCell.toPlayerPointsCellDto() = PlayerPointsCellDto(
    playerId, beforeEarnedPoints, earnedCardsPoints, partyEarnedPoints, finalPartyPoints, finalGamePoints,
    combinations?.map { it.toCombinationDetailsDto() },
)

fun PlayerPointsCellDto.toPlayerPointsCell() = PlayerPointsCell(
    playerId, beforeEarnedPoints, earnedCardsPoints, partyEarnedPoints, finalPartyPoints, finalGamePoints,
    combinations?.map { it.toCombinationDetails() },
)
