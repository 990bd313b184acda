package app.chat.scene

import kotlinx.coroutines.flow.Flow
import messages.Message

/**
 * Player operations by id plus state flows; only observeCurrentPlayer may emit null.
 */
interface PlayerListControls {
   val players: List<Message.Player>
   fun reset()
   fun selectPlayer(playerId: String)
   fun removePlayer(playerId: String)
   fun highlightPlayer(playerId: String)
   fun observeReady(): Flow<Boolean>
   fun observePlayerCount(): Flow<Int>
   fun observeCurrentPlayer(): Flow<Message.Player?>
   fun observePlayers(): Flow<List<Message.Player>>
}
