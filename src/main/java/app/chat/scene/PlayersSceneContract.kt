package app.chat.scene

import app.player.view.PlayerStateViewModel
import app.player.view.PlayerMessageViewModel
import app.player.view.PlayerViewModel
import kotlinx.coroutines.flow.Flow
import model.PlayerConnectionState

/**
 * Player data arrives mostly as Flows keyed by playerId. playerList is a one-off list, and
 * only observePlayerMessageById may emit null.
 */
interface PlayersSceneContract {
    fun observePlayerById(playerId: String): Flow<PlayerViewModel>
    fun observePlayers(): Flow<List<PlayerViewModel>>
    val playerList: List<PlayerViewModel>
    fun observePlayerTurnById(playerId: String): Flow<PlayerStateViewModel>
    fun observePlayerConnectionStateById(playerId: String): Flow<PlayerConnectionState>
    fun observePlayerTurns(): Flow<List<PlayerStateViewModel>>
    fun observePlayerMessageById(playerId: String): Flow<PlayerMessageViewModel?>
}
