/*
 * Exposes table state mostly as Flows; currentTable is a one-off read of the same
 * CardDeckViewModel type that observeTableSnapshot streams.
 */
package app.chat.scene

import app.player.view.CardDeckViewModel
import app.player.view.CardStateViewModel
import app.player.view.CombinationsViewModel
import app.player.view.PlayerHandViewModel
import app.player.view.TrumpViewModel
import game.expectant.CombinationChoiceExpectant
import kotlinx.coroutines.flow.Flow

interface TableSceneContract {
    fun observeTable(): Flow<TrumpViewModel>
    fun observeTableEvents(): Flow<CardStateViewModel>
    /**
     * May emit null, as may observeTableLayout.
     */
    fun observeTableMessages(): Flow<CombinationChoiceExpectant?>
    fun currentTable(): CardDeckViewModel
    fun setTableVisible(visible: Boolean)
    fun observeTableLayout(): Flow<CombinationsViewModel?>
    /**
     * This is the only table stream keyed by a player id.
     */
    fun observePlayerHand(playerId: String): Flow<PlayerHandViewModel>
    fun observeTableReady(): Flow<Boolean>
    fun observeTableSnapshot(): Flow<CardDeckViewModel>
}
