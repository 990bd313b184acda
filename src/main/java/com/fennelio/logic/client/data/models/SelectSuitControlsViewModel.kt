/*
 * Pairs the suit-selection controls mode with the current trump suit for the trade scene.
 */
package com.fennelio.logic.client.data.models

import com.zenvevan.data.models.table.cards.Suit
import game.client.ui.scenes.trade.contract.TradeSceneContract

data class SelectSuitControlsViewModel(
    val mode: TradeSceneContract.SelectSuitControlsMode,
    val trump: Suit
)
