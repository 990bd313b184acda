/*
 * Per-player hand statistics keyed by playerId: two lucky factors and two combination counts.
 */
package app.player.view

data class PlayerHandMetadataViewModel(
    @Identity
    val playerId: String,
    val gameLuckyFactor: Float,
    val partyLuckyFactor: Float,
    val combinations: Int,
    val acceptedCombinations: Int,
)
