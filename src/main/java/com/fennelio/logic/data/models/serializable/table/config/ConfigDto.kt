/*
 * Bundles a table's rules, options, player and points modes and timeout value into one
 * configuration that kotlinx.serialization can encode and decode.
 */
package com.fennelio.logic.data.models.serializable.table.config

import com.fennelio.logic.data.models.table.config.PlayersMode
import com.fennelio.logic.data.models.table.config.PointsMode
import com.zenvevan.data.models.serializable.rules.RulesDto
import kotlinx.serialization.Serializable

/**
 * Every property needs a serializer for this to compile, so RulesDto, OptionsDto and both mode
 * types must be serializable.
 */
@Serializable
data class ConfigDto(
    val rules: RulesDto,
    val options: OptionsDto,
    val playersMode: PlayersMode,
    val pointsMode: PointsMode,
    val timeoutTime: Int,
)
