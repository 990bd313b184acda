/*
 * Bundles what a points summary shows: players, per-player point breakdowns, byte state, badges,
 * the earlier earned points, and final party and game totals.
 */
package com.fennelio.logic.client.data.models

import com.fennelio.logic.data.models.player.state.ByteState

data class PointsViewModel(
    val players: List<PlayerViewModel>,
    val points: List<PointViewModel>,
    val byteState: ByteState,
    val beforeEarnedPoints: Int,
    val badges: List<Badge>,
    val finalPartyPoints: Int,
    val finalGamePoints: Int
)
