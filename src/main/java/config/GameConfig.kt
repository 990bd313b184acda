package config

import rules.Rules
import rules.TimerSettings

/**
 * timeoutTimeMillis is an Int, so at most about 24.8 days.
 */
data class GameConfig(
    val rules: Rules,
    val rulesSetType: TimerSettings,
    val options: GameOptions,
    val playersMode: PlayersMode,
    val pointsMode: PointsMode,
    val timeoutTimeMillis: Int,
    val isPrivate: Boolean,
)
