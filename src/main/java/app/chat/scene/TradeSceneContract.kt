/*
 * Selects a suit (null is allowed), confirms the trade, and streams the trump expectant view,
 * which may be null, and the trade controls view.
 */
package app.chat.scene

import app.player.view.PlayerControlsViewModel
import app.player.view.TrumpExpectantViewModel
import cards2.Suit
import kotlinx.coroutines.flow.Flow

interface TradeSceneContract {
    fun selectTrade(suit: Suit?)
    fun confirmTrade()
    fun observeTrumpSelectedExpectant(): Flow<TrumpExpectantViewModel?>
    fun observeControlsModeTrade(): Flow<PlayerControlsViewModel>
}
