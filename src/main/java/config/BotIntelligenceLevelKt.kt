/*
 * Maps each level to a number from 4 for SUPER_HARD down to 0 for SUPER_EASY.
 */
package config

fun BotIntelligenceLevel.getLevelValue(): Int {
    return when (this) {
        BotIntelligenceLevel.SUPER_HARD -> 4
        BotIntelligenceLevel.HARD -> 3
        BotIntelligenceLevel.MEDIUM -> 2
        BotIntelligenceLevel.EASY -> 1
        BotIntelligenceLevel.SUPER_EASY -> 0
    }
}
