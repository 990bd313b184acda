/*
 * Adapts a PlayerListScene for a caller that wants serialized data. encodeMembers gives a one-shot
 * JSON snapshot of the players. The four observe methods wrap scene flows so that each value comes
 * out as a ResponseTypeDto. Player lists and messages are first mapped with toModelMessage: the
 * snapshot is encoded with the injected Json, and the message flows with
 * clientPluginDecoderProvider. The remaining methods return nothing and hand their input to the
 * scene.
 */
package app.earnpoints

import app.chat.scene.PlayerListScene
import app.dto2.MessageDto
import app.mapper.toModelMessage
import config.dto.BooleanEvent
import config.dto.IntResponseTypeDto
import config.dto.ResponseTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import messages.Message
import decoder.ClientPluginDecoderProvider

class ChatSceneService(
    private val json: Json,
    private val clientPluginDecoderProvider: ClientPluginDecoderProvider,
    private val scene: PlayerListScene,
) {

    /**
     * Each player is mapped to a model message before the whole list is encoded, so an empty scene
     * encodes as an empty JSON array.
     */
    fun encodeMembers(): String {
        val members = scene.getPlayers().map(Message::toModelMessage)
        return json.encodeToString(members)
    }

    fun observeLeftVoiceCount(): Flow<ResponseTypeDto> {
        // The scene flow is fetched when this method is called, but nothing subscribes until the
        // returned flow is collected. Each collect subscribes to it again, and each upstream value
        // waits until the downstream emit returns.
        val flow = scene.observeLeftVoiceCount()
        return object : Flow<ResponseTypeDto> {
            override suspend fun collect(collector: FlowCollector<ResponseTypeDto>) {
                flow.collect(object : FlowCollector<Int> {
                    override suspend fun emit(value: Int) {
                        // Every Int is wrapped one to one, so an upstream 3 reaches the collector
                        // as IntResponseTypeDto(3).
                        collector.emit(IntResponseTypeDto(value))
                    }
                })
            }
        }
    }

    fun observeEnabledChat(): Flow<ResponseTypeDto> {
        val flow = scene.observeEnabledChat()
        return object : Flow<ResponseTypeDto> {
            override suspend fun collect(collector: FlowCollector<ResponseTypeDto>) {
                flow.collect(object : FlowCollector<Boolean> {
                    override suspend fun emit(value: Boolean) {
                        // Each Boolean becomes a BooleanEvent carrying the same value, in the same
                        // order.
                        collector.emit(BooleanEvent(value))
                    }
                })
            }
        }
    }

    fun observeMessages(): Flow<ResponseTypeDto> {
        val flow = scene.observeMessages()
        return object : Flow<ResponseTypeDto> {
            override suspend fun collect(collector: FlowCollector<ResponseTypeDto>) {
                flow.collect(object : FlowCollector<List<Message>> {
                    override suspend fun emit(value: List<Message>) {
                        // The whole list is converted again on every emission, so each emitted
                        // value is the full current list.
                        val members = value.map(Message::toModelMessage)
                        collector.emit(
                            clientPluginDecoderProvider.encode(
                                kClass = List::class,
                                value = members
                            )
                        )
                    }
                })
            }
        }
    }

    fun observeNewMessage(): Flow<ResponseTypeDto> {
        val flow = scene.observeNewMessage()
        return object : Flow<ResponseTypeDto> {
            override suspend fun collect(collector: FlowCollector<ResponseTypeDto>) {
                flow.collect(object : FlowCollector<Message> {
                    override suspend fun emit(value: Message) {
                        // One converted message is encoded per emission, with MessageDto::class
                        // passed as the type.
                        val message = value.toModelMessage()
                        collector.emit(
                            clientPluginDecoderProvider.encode(
                                kClass = MessageDto::class,
                                value = message
                            )
                        )
                    }
                })
            }
        }
    }

    /**
     * This and the three methods below convert nothing and return nothing; each passes its
     * argument straight to a single scene call.
     */
    fun closeScene() {
        scene.reset()
    }

    fun sendMessage(message: String) {
        scene.highlightPlayer(message)
    }

    fun sendPhrase(phrase: String) {
        scene.selectPlayer(phrase)
    }

    fun openUrl(url: String) {
        scene.removePlayer(url)
    }
}
