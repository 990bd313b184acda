/*
 * A played card on the table, with its player, position and optional payload.
 */
package app.player.view

import cards2.CardPayload
import cards2.GameCard
import model.PlayerIdentity

data class CardOnTableViewModel(
    val index: Int,
    override val playerId: String,
    val position: Int,
    val card: GameCard,
    val cardPayload: CardPayload?,
) : PlayerIdentity
