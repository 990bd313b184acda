package app.chat.scene

import app.player.view.PlayerStateViewModel
import app.player.view.PlayerMessageViewModel
import app.player.view.PlayerViewModel
import kotlinx.coroutines.flow.Flow
import model.PlayerConnectionState

/**
 * Player data arrives mostly as Flows keyed by playerId. getPlayerList returns a one-off list, and
 * only observePlayer may emit null.
 */
interface PlayersSceneContract {
    fun observePlayer(playerId: String): Flow<PlayerViewModel?>
    fun observePlayers(): Flow<List<PlayerViewModel>>
    fun getPlayerList(): List<PlayerViewModel>
    fun observePlayerCards(playerId: String): Flow<PlayerStateViewModel>
    fun observePlayerScore(playerId: String): Flow<PlayerConnectionState>
    fun observeSeats(): Flow<List<PlayerStateViewModel>>
    fun observePlayerStatus(playerId: String): Flow<PlayerMessageViewModel>
}
