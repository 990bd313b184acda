/*
 * Per-player factor, with whether the player was live and for what percentage.
 */
package model

data class PlayerLuckyFactor(
    override val playerId: String,
    val factor: Float,
    val wasLiveDuringGame: Boolean,
    val liveDurationPercentage: Int?,
) : PlayerIdentity
