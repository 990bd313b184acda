package com.norbenor.deberz2

import activity.PluginChannel
import android.os.Looper
import app.controls.modes.EarnPointsControlsMode
import app.dto.ClientConfigDto
import app.dto.GameLifecycleViewModelDto
import app.dto.PlayerHandViewModelDto
import app.dto.TableControlsViewModelDto
import app.dto.TableControlsViewModelDto.CalcPointsControlsViewModelDto
import app.dto.TableControlsViewModelDto.EarnPointsControlsViewModelDto
import app.dto.TableControlsViewModelDto.TradeControlsViewModelDto
import app.mapper.toGameSettingsDto
import app.player.dto.GameUserInfoDto
import cards2.Suit
import config.GameConfig
import config.GameOptions
import config.PlayersMode
import config.PointsMode
import config.dto.DataSubscriptionResponseDto
import config.dto.DeveloperConfigDto
import config.dto.EngineConfigDto
import config.dto.EventSubscriptionRequestDto
import config.dto.EventSubscriptionResponseDto
import config.dto.StringResponseTypeDto
import engine.HostCall
import engine.hostJson
import events.EventSink
import game.GameType
import kotlinx.serialization.KSerializer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rules.Rules
import rules.RulesSetType
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The host's part, as an example: MainActivity registers the engine with its host (Robolectric
 * here); the host listens, creates an engine with a game of p1 against three bots (to the 301
 * points of PointsMode.SMALL, several parties), subscribes to the scene streams and answers each
 * scene from p1's seat through the host methods until the game ends, printing each event it
 * receives and the points of each party.
 *
 *     mvn -B -q test -Dtest=EngineExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class EngineExample {
    private val mainLooper = shadowOf(Looper.getMainLooper())
    private val events = CopyOnWriteArrayList<DataSubscriptionResponseDto>()
    private lateinit var channel: PluginChannel

    /** Lets the engine's main thread run: the engine replies and sends its events there. */
    private fun runMain() {
        mainLooper.idleFor(Duration.ofMillis(10))
        Thread.sleep(2)
    }

    private fun call(name: String, arguments: Any? = null): Any? {
        val call = HostCall(name, arguments).also { channel.onMethodCall(it) }
        while (!call.reply.isDone) runMain()
        return call.reply.get()
    }

    private fun subscribe(path: String, arguments: String? = null) =
        call("subscribe", hostJson.encodeToString(EventSubscriptionRequestDto.serializer(), EventSubscriptionRequestDto(path, arguments)))

    private fun texts(path: String) = events.filter { it.path == path }.mapNotNull { (it.data as? StringResponseTypeDto)?.value }

    private fun <T> last(path: String, serializer: KSerializer<T>): T? = texts(path).lastOrNull()?.let { hostJson.decodeFromString(serializer, it) }

    @Test
    fun playAGameAgainstBots() {
        channel = Robolectric.buildActivity(MainActivity::class.java).setup().get().channels.single()
        channel.onListen(object : EventSink {
            override fun success(event: Any?) {
                println("event: $event")
                (hostJson.decodeFromString(EventSubscriptionResponseDto.serializer(), event as String) as? DataSubscriptionResponseDto)?.let { events += it }
            }
            override fun error(code: String, message: String?, details: Any?) = println("error: $code $message")
            override fun endOfStream() = println("end of stream")
        })
        call("setEnvironment", true)
        // No seven combinations, which would end a party before its cards are played.
        val rules = Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false, enableTrumpSevenCombinationAfterDistribution = false)
        val options = GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1, isEnableChoosePartnerScreen = false)
        val game = GameConfig(rules, RulesSetType.belot, options, PlayersMode.FOUR_PLAYERS, PointsMode.SMALL, 60_000, false)
        call("onCreateEngine", hostJson.encodeToString(EngineConfigDto.serializer(), EngineConfigDto(
            "example", "p1", ClientConfigDto(false, GameType.SINGLE, Suit.values().toList()), DeveloperConfigDto(),
            game.toGameSettingsDto(), (1..4).map { GameUserInfoDto("p$it", "P$it", isBot = it != 1) },
        )))
        val expectants = listOf("observeWinnerCombinationsExpectant", "observeTrumpSelectedExpectant", "observeCombinationsExpectant")
        (expectants + listOf("observeGameLifecycle", "observeControlsMode", "observeScene", "observeTableLayout")).forEach { subscribe(it) }
        subscribe("observePlayerHandById", "p1")
        subscribe("observePlayerTurnById", "p1")
        var shownScene: String? = null
        val ended = mutableSetOf<String>()
        var answeredScene = 0
        var answeredTurn: String? = null
        var readyTurn: String? = null
        var controlsShown = 0
        var parties = 0
        var offered = 0
        val end = System.currentTimeMillis() + 120_000
        while (last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.isGameFinished != true && System.currentTimeMillis() < end) {
            // Show each new scene and make it active; end each expectant once shown.
            texts("observeScene").lastOrNull()?.takeIf { it != shownScene }?.let { shownScene = it; call("setSceneActiveState", true) }
            expectants.flatMap { texts(it) }.map { it.substringAfter("\"id\":\"", "").substringBefore('"') }
                .filter { it.isNotEmpty() && ended.add(it) }.forEach { call("expectantTimerFinished", it) }
            // Announce each combination p1 is offered (the same one comes again when p1 leads a later trick).
            events.filter { it.path == "observeTableLayout" }.takeIf { it.size != offered && it.last().data != null }?.let { offered = it.size; call("setSceneEnabled", true) }
            // Answer once what is shown, as a screen does: the trump choice, or the party's points
            // and ready; on p1's turn to play, ready, then one of the cards its hand shows enabled.
            val scene = texts("observeScene").size.takeIf { it != answeredScene }
            val turn = texts("observePlayerTurnById").lastOrNull()?.takeIf { "EARN_POINTS" in it && "IN_PROGRESS" in it && it != answeredTurn }
            val controls = last("observeControlsMode", TableControlsViewModelDto.serializer())
            val enabled = last("observePlayerHandById", PlayerHandViewModelDto.serializer())?.enabled
            val newControls = events.count { it.path == "observeControlsMode" }.let { (it != controlsShown).also { _ -> controlsShown = it } }
            when {
                scene != null && shownScene == "TRADE" && controls is TradeControlsViewModelDto && controls.enabled == true -> { answeredScene = scene; call("selectTrade") }
                scene != null && shownScene == "CALC_POINTS" && controls is CalcPointsControlsViewModelDto && controls.enabled == true -> {
                    answeredScene = scene
                    println("points of party ${++parties}: ${call("getPoints")}")
                    call("ready")
                }
                turn != null && enabled != null -> { answeredTurn = turn; call("onCardPut", enabled.first()) }
                turn != null && turn != readyTurn -> { readyTurn = turn; call("ready") }
                newControls && controls is EarnPointsControlsViewModelDto && controls.enabled == true ->
                    call(if (controls.mode == EarnPointsControlsMode.THROW_BRIBE_CONTROLS) "throwBribe" else "acceptWinnerCombinations")
            }
            runMain()
        }
        assertTrue(parties > 1)
        assertTrue(last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.isGameFinished == true)
    }
}
