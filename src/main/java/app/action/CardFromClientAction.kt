/*
 * Client action playing one card, with an optional, possibly null, list of combinations.
 */
package app.action

import app.combination.Combination
import cards2.GameCard

data class CardFromClientAction(
    override val playerId: String,
    val card: GameCard,
    val combinations: List<Combination>?
) : BaseClientAction(), ClientAction
