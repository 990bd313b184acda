/*
 * Links a chat screen to a GameClient. Observing methods turn the client's app-state and table
 * flows into a message list, its last message, a voice count and a chat-enabled flag. Sending
 * methods dispatch MessageFromClientAction for the table's current player. Each mapping is a Flow
 * wrapper whose collect passes the source through a collector adapter that transforms every value,
 * and distinctUntilChanged then drops repeats. observeNewMessage chains two of these mappings (app
 * state to list to last message), while getPlayers and the senders read client.state once per
 * call.
 */
package app.chat.scene

import app.action.MessageFromClientAction
import app.action3.NoOpAction
import app.players.scene.GameEngineSceneContract
import app.state.AppState
import app.table.FennelioTable
import game.client.GameClient
import game.extensions.clientStateOrNull
import game.extensions.currentPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import messages.Message

class ChatSceneImpl(private val client: GameClient) : PlayerListScene, GameEngineSceneContract {
    override val gameClient: GameClient get() = client
    override fun getPlayers(): List<Message> {
        // Reads the state snapshot once; with no client state or null messages the result is an
        // empty list.
        return client.state.clientStateOrNull()?.messages.orEmpty()
    }

    override fun reset() {
        // Only dispatches NoOpAction; nothing in this class itself changes.
        client.dispatch(NoOpAction)
    }

    /**
     * Deduplicated: a list whose last message is unchanged sends nothing.
     */
    override fun observeNewMessage(): Flow<Message> {
        // Example: lists [a], [a, b], [c, b] emit a, then b, then nothing, because the last
        // message is still b.
        return observeMessages().newMessage()
    }

    override fun observeLeftVoiceCount(): Flow<Int> {
        return client.observeTableState().leftVoiceCount()
    }


    override fun selectPlayer(phrase: String) {
        // The phrase goes in the third argument, and the second and fourth are null. The current
        // player is looked up at call time, so a changed table changes the sender id.
        client.dispatch(MessageFromClientAction(
            client.state.table.currentPlayer().playerId,
            null,
            phrase,
            null
        ))
    }

    override fun removePlayer(url: String) {
        // Same action as selectPlayer, but only the fourth argument, url, is set.
        client.dispatch(MessageFromClientAction(
            client.state.table.currentPlayer().playerId,
            null,
            null,
            url
        ))
    }

    override fun observeMessages(): Flow<List<Message>> {
        return client.observeAppState().messages()
    }

    override fun observeEnabledChat(): Flow<Boolean> {
        return client.observeTableState().enableChat()
    }

    override fun highlightPlayer(message: String) {
        val table = client.state.table
        val playerId = table.currentPlayer().playerId
        // Here the message fills the second argument, the only one of the three content slots that
        // is set.
        client.dispatch(MessageFromClientAction(playerId, message, null, null))
    }

    private fun Flow<FennelioTable>.enableChat(): Flow<Boolean> {
        return EnabledChatFlow(this).distinctUntilChanged()
    }

    private fun Flow<FennelioTable>.leftVoiceCount(): Flow<Int> {
        return LeftVoiceCountFlow(this).distinctUntilChanged()
    }

    private fun Flow<AppState>.messages(): Flow<List<Message>> {
        return MessagesFlow(this).distinctUntilChanged()
    }

    private fun Flow<List<Message>>.newMessage(): Flow<Message> {
        // The list flow already drops equal lists; this stage also drops a new list whose last
        // message equals the previous one.
        return NewMessageFlow(this).distinctUntilChanged()
    }

    // Emits the last message of each list; empty lists emit nothing.
    private class NewMessageCollector(private val collector: FlowCollector<Message>) : FlowCollector<List<Message>> {
        override suspend fun emit(value: List<Message>) {
            value.lastOrNull()?.let {
                collector.emit(it)
            }
        }
    }

    private class NewMessageFlow(private val flow: Flow<List<Message>>) : Flow<Message> {
        override suspend fun collect(collector: FlowCollector<Message>) {
            flow.collect(NewMessageCollector(collector))
        }

    }

    // Without a client state the message list is empty.
    private class MessagesCollector(private val collector: FlowCollector<List<Message>>) : FlowCollector<AppState> {
        override suspend fun emit(value: AppState) {
            val clientState = value.clientStateOrNull()
            // A missing client state and an empty message list both emit an empty list, so
            // distinctUntilChanged passes only the first of them.
            collector.emit(clientState?.messages.orEmpty())
        }

    }

    private class MessagesFlow(private val flow: Flow<AppState>) : Flow<List<Message>> {
        override suspend fun collect(collector: FlowCollector<List<Message>>) {
            flow.collect(MessagesCollector(collector))
        }

    }

    private class LeftVoiceCountCollector(private val collector: FlowCollector<Int>) : FlowCollector<FennelioTable> {
        override suspend fun emit(value: FennelioTable) {
            // One emission per table; leftVoiceCount drops an unchanged count.
            collector.emit(value.currentPlayer().options.sentVoicesCount)
        }

    }

    private class LeftVoiceCountFlow(private val flow: Flow<FennelioTable>) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            // Each collect starts a new collection of the source with a fresh adapter; the
            // wrappers keep no state.
            flow.collect(LeftVoiceCountCollector(collector))
        }
    }

    // Chat is enabled while the current player has voices left.
    private class EnabledChatCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<FennelioTable> {
        override suspend fun emit(value: FennelioTable) {
            // Example: a count of 3 emits true, and 0 emits false.
            collector.emit(value.currentPlayer().options.sentVoicesCount > 0)
        }

    }

    private class EnabledChatFlow(private val flow: Flow<FennelioTable>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(EnabledChatCollector(collector))
        }
    }


}
