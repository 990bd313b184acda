/*
 * Converts points-table cells between models and DTOs. A cell holds one entry per player plus a
 * byte state, and each player entry carries that player's point totals and optional combinations.
 */
package com.fennelio.logic.data.models.serializable.mappers

import com.fennelio.logic.data.models.player.points.PlayerPointsCell
import com.fennelio.logic.data.models.player.points.PointsCell
import com.fennelio.logic.data.models.serializable.player.points.PlayerPointsCellDto
import com.fennelio.logic.data.models.serializable.player.points.PointsCellDto

/**
 * Player entries are mapped in list order, and byteState is copied unchanged.
 */
fun PointsCellDto.mapFromDto(): PointsCell = PointsCell(
    playersPoints = playersPoints.map { it.mapFromDto() },
    byteState = byteState,
)

fun PointsCell.mapToDto(): PointsCellDto = PointsCellDto(
    playersPoints = playersPoints.map { it.mapToDto() },
    byteState = byteState,
)

/**
 * Combinations are nullable: null stays null, an empty list stays empty, and otherwise each
 * combination goes through its own mapper. All point fields and the player id are copied as they
 * are.
 */
fun PlayerPointsCellDto.mapFromDto(): PlayerPointsCell = PlayerPointsCell(
    playerId = playerId,
    beforeEarnedPoints = beforeEarnedPoints,
    earnedCardsPoints = earnedCardsPoints,
    partyEarnedPoints = partyEarnedPoints,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints,
    combinations = combinations?.map { it.mapFromDto() },
)

fun PlayerPointsCell.mapToDto(): PlayerPointsCellDto = PlayerPointsCellDto(
    playerId = playerId,
    beforeEarnedPoints = beforeEarnedPoints,
    earnedCardsPoints = earnedCardsPoints,
    partyEarnedPoints = partyEarnedPoints,
    finalPartyPoints = finalPartyPoints,
    finalGamePoints = finalGamePoints,
    combinations = combinations?.map { it.mapToDto() },
)
