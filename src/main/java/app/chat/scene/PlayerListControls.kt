package app.chat.scene

import kotlinx.coroutines.flow.Flow
import messages.Message

/**
 * Chat input (a text, a phrase, a sticker URL) plus message and voice flows.
 */
interface PlayerListControls {
   fun getPlayers(): List<Message>
   fun reset()
   fun selectPlayer(phrase: String)
   fun removePlayer(url: String)
   fun highlightPlayer(message: String)
   fun observeEnabledChat(): Flow<Boolean>
   fun observeLeftVoiceCount(): Flow<Int>
   fun observeNewMessage(): Flow<Message>
   fun observeMessages(): Flow<List<Message>>
}
