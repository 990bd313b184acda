/*
 * Bot levels listed hardest first, under a fixed serial name for serialization.
 */
package config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennelio.logic.data.models.table.config.BotIntelligenceLevel")
enum class BotIntelligenceLevel { SUPER_HARD, HARD, MEDIUM, EASY, SUPER_EASY }
