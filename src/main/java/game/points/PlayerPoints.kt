/*
 * Holds one player's earned points, combinations and cards, with every field defaulting to zero or
 * empty.
 */
package game.points

import app.combination.CombinationDetails
import cards2.GameCard

data class PlayerPoints(
	val earnedPoints: Int = 0,
	val combinations: List<CombinationDetails> = emptyList(),
	val earnedCards: List<GameCard> = emptyList()
)
