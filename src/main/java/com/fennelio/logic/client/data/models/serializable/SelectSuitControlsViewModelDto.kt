/*
 * Serializable pair of a TradeSceneContract select-suit controls mode and a trump Suit, so both
 * encode together as one value.
 */
package com.fennelio.logic.client.data.models.serializable

import com.fennelio.logic.client.domain.scenes.TradeSceneContract
import com.zenvevan.data.models.table.cards.Suit
import kotlinx.serialization.Serializable

@Serializable
data class SelectSuitControlsViewModelDto(
    val mode: TradeSceneContract.SelectSuitControlsMode,
    val trump: Suit
)
