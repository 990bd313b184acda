/*
 * Immutable bundle of rules, rule set, options, player and point modes, timeout and privacy for a
 * game's setup.
 */
package config

import rules.Rules
import rules.RulesSetType

data class GameConfig(
    val rules: Rules,
    val rulesSetType: RulesSetType,
    val options: GameOptions,
    val playersMode: PlayersMode,
    val pointsMode: PointsMode,
    val timeoutTimeMillis: Int,
    val isPrivate: Boolean,
)
