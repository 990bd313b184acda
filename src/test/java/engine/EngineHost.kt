package engine

import app.dto.ClientConfigDto
import app.engine.GameEngine
import app.mapper.toGameSettingsDto
import app.player.dto.GameUserInfoDto
import cards2.Suit
import config.GameOptions
import config.PlayersMode
import config.dto.DataSubscriptionResponseDto
import config.dto.DeveloperConfigDto
import config.dto.EngineConfigDto
import config.dto.ErrorDetailDto
import config.dto.EventSubscriptionRequestDto
import config.dto.EventSubscriptionResponseDto
import config.dto.ResponseTypeDto
import config.dto.StringResponseTypeDto
import events.EventSink
import events.MethodCall
import fennelio.json.createJson
import game.GameType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.KSerializer
import loggers.LoggerFactory
import rules.Rules
import rules.RulesSetType
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The host's part in the engine tests: a main thread, the reply of each call, the event sink. */
val hostJson = createJson(emptyList())

object NotImplemented

class HostCall(override val methodName: String, override val arguments: Any?) : MethodCall {
    val reply = CompletableFuture<Any?>()
    override fun success(result: Any?) { reply.complete(result) }
    override fun error(error: ErrorDetailDto) { reply.complete(error) }
    override fun notImplemented() { reply.complete(NotImplemented) }
}

@OptIn(ExperimentalCoroutinesApi::class)
class EngineHost(val loggers: LoggerFactory = LoggerFactory()) : AutoCloseable {
    val events = CopyOnWriteArrayList<EventSubscriptionResponseDto>()
    val engine: GameEngine

    init {
        engine = GameEngine.createController(loggers)
        engine.dispose()
        engine.onListen(object : EventSink {
            override fun success(event: Any?) { events += hostJson.decodeFromString(EventSubscriptionResponseDto.serializer(), event as String) }
            override fun error(code: String, message: String?, details: Any?) {}
            override fun endOfStream() {}
        })
        // Release mode: the console output (which throws on errors) is off, the observable one on.
        call("setEnvironment", true)
    }

    fun call(name: String, arguments: Any? = null): Any? =
        HostCall(name, arguments).also { engine.onMethodCall(it) }.reply.get(10, TimeUnit.SECONDS)

    fun subscribe(path: String, arguments: String? = null) =
        call("subscribe", hostJson.encodeToString(EventSubscriptionRequestDto.serializer(), EventSubscriptionRequestDto(path, arguments)))

    fun values(path: String): List<ResponseTypeDto?> =
        events.filterIsInstance<DataSubscriptionResponseDto>().filter { it.path == path }.map { it.data }

    /** The JSON texts sent on [path] so far. */
    fun texts(path: String): List<String> = values(path).filterIsInstance<StringResponseTypeDto>().map { it.value }

    /** The last value sent on [path], decoded with [serializer]. */
    fun <T> last(path: String, serializer: KSerializer<T>): T? = texts(path).lastOrNull()?.let { hostJson.decodeFromString(serializer, it) }

    /** Waits up to [seconds] for [condition]; false if it never held. */
    fun await(seconds: Long = 10, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    override fun close() {
        engine.destroy()
    }

    companion object {
        // One main thread for every host, set once: a closed engine's last coroutines may still run on it, and setting it again meanwhile fails.
        init {
            Dispatchers.setMain(Executors.newSingleThreadExecutor { Thread(it, "host-main").apply { isDaemon = true } }.asCoroutineDispatcher())
        }
    }
}

/** The onCreateEngine argument: a belot game of p1 (the human seat, five seconds a turn unless given) against bots that do not wait. */
fun engineConfigJson(
    id: String = "e1",
    mode: PlayersMode = PlayersMode.FOUR_PLAYERS,
    type: GameType = GameType.SINGLE,
    savedStateJson: String? = null,
    options: GameOptions = GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1, isEnableChoosePartnerScreen = false),
    rules: Rules = Rules.belot(),
    rulesSetType: RulesSetType = RulesSetType.belot,
    timeoutTimeMillis: Int = 5_000,
): String = hostJson.encodeToString(
    EngineConfigDto.serializer(),
    EngineConfigDto(
        id = id,
        currentPlayerId = "p1",
        clientConfig = ClientConfigDto(false, type, Suit.values().toList()),
        developerConfig = DeveloperConfigDto(),
        config = config(mode).copy(rules = rules, rulesSetType = rulesSetType, options = options, timeoutTimeMillis = timeoutTimeMillis).toGameSettingsDto(),
        users = (1..mode.playerCount).map { GameUserInfoDto("p$it", "P$it", isBot = it != 1) },
        savedStateJson = savedStateJson,
    ),
)
