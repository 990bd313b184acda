/*
 * A player's hand view keyed by playerId, which also satisfies PlayerIdentity through that
 * overridden property.
 */
package app.player.view

import app.combination.Combination
import model.PlayerIdentity

data class PlayerHandViewModel(
    @Identity
    override val playerId: String,
    val cardsLeft: Int,
    val cards: List<CardViewModel>,
    @Skippable
    val combinations: List<Combination>,
) : PlayerIdentity
