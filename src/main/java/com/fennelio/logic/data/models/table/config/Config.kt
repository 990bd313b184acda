/*
 * Bundles rules, options, player mode, points mode and a timeout value into one immutable table
 * configuration.
 */
package com.fennelio.logic.data.models.table.config

import com.zenvevan.data.models.rules.Rules

data class Config(
    val rules: Rules,
    val options: Options,
    val playersMode: PlayersMode,
    val pointsMode: PointsMode,
    val timeoutTime: Int,
)
