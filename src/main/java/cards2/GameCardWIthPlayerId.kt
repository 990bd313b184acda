/*
 * Pairs a GameCard with a player id, satisfying PlayerIdentity through playerId.
 */
package cards2

import model.PlayerIdentity

data class GameCardWIthPlayerId(
    override val playerId: String,
    val gameCard: GameCard,
) : PlayerIdentity
