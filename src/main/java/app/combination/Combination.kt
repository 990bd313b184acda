/*
 * Plain record of a combination: its id, type and optional cards.
 */
package app.combination

import cards2.GameCard

data class Combination(
    override val id: String,
    override val type: CombinationType,
    override val cards: List<GameCard>?,
) : CombinationModel
