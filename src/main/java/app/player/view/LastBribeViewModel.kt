/*
 * Pairs two @Identity-marked users with the card views of the last bribe.
 */
package app.player.view

import model.GameUserInfo

data class LastBribeViewModel(
    @Identity
    val whoPutFirstCardUser: GameUserInfo,
    @Identity
    val whoGotBribeUser: GameUserInfo,
    val cards: List<CardOnTableViewModel>
)
