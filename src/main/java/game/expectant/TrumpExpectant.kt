/*
 * Announces the trump suit under the id of its wrapper.
 */
package game.expectant

import cards2.Suit

data class TrumpExpectant(
    override val id: String,
    val suit: Suit
) : Expectant()
