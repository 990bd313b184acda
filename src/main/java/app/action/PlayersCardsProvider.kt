/*
 * Pairs a player id with a deferred function that yields card lists keyed by player index.
 */
package app.action

import cards2.GameCard
import model.PlayerIndex

class PlayersCardsProvider(val playerId: String, val playersCards: () -> Map<PlayerIndex, List<GameCard>>)
