package engine

import app.controls.modes.EarnPointsControlsMode
import app.dto.GameLifecycleViewModelDto
import app.dto.PlayerHandViewModelDto
import app.dto.TableControlsViewModelDto
import app.dto.TableControlsViewModelDto.CalcPointsControlsViewModelDto
import app.dto.TableControlsViewModelDto.EarnPointsControlsViewModelDto
import app.dto.TableControlsViewModelDto.TradeControlsViewModelDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import config.GameOptions
import config.PlayersMode
import rules.Rules

/** Parties against bots played from the human seat (p1) through the host methods only. */
class EngineGameTest {
    @Test
    fun theHumanSeatPlaysAWholeGameToItsEnd() = EngineHost().use { host ->
        val hands = { host.texts("observePlayerHandById").map { hostJson.decodeFromString(PlayerHandViewModelDto.serializer(), it).cards } }
        // Combinations on, but not the seven ones, which would end the party before its cards are played.
        val rules = Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false, enableTrumpSevenCombinationAfterDistribution = false)
        // The lifecycle and the scene come on flows of their own: the last scene may follow the game's end.
        assertTrue(play(host, engineConfigJson(rules = rules), 60) {
            host.last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.isGameFinished == true && host.texts("observeScene").lastOrNull() == "CALC_POINTS"
        })
        assertEquals(listOf("TRADE", "EARN_POINTS", "CALC_POINTS"), host.texts("observeScene").takeLast(3))
        // The seat's cards went out one by one (the last one goes by itself: autoStepLastCard).
        assertTrue((1..8).all { n -> hands().any { it.size == n } })
        // A card being put leaves the hand at once (the table shows it): no hand holds a card twice.
        assertTrue(hands().all { it.distinct() == it })
        // Once the seat's card lands on the table it is no longer the card being put.
        assertTrue(host.events.none { it is config.dto.ErrorSubscriptionResponseDto })
        // The seats' combinations reach the hands' metadata, when the deals gave any (a winner's were shown).
        if (host.texts("observeWinnerCombinationsExpectant").isNotEmpty()) assertTrue(host.texts("observePlayersHandsMetadata").any { Regex("\"combinations\":[1-9]") in it })
    }

    @Test
    fun theHumanSeatPlaysItsTurnsInATeamGame() = EngineHost().use { host ->
        // The human seat (p1) is listed first; the game's creator (the last user, a bot) takes p3 for his partner.
        val config = engineConfigJson(mode = PlayersMode.FOUR_PLAYERS_BY_TEAM, options = GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1))
        // Its own hand offers it enabled cards, and one of them goes on the table.
        assertTrue(play(host, config) { host.texts("observePlayerHandById").any { "\"enabled\":[" in it } && host.texts("observeCardOnTheTableById").isNotEmpty() })
        assertTrue("\"team1\":[\"p4\",\"p3\"]" in host.texts("observeTeamDataExpectant").single())
    }

    /** Plays from the human seat (p1) of the engine [config] makes through the host methods until [done]; false if it never came. */
    private fun play(host: EngineHost, config: String, seconds: Long = 30, done: () -> Boolean): Boolean {
        host.call("onCreateEngine", config)
        val expectants = listOf("observeWinnerCombinationsExpectant", "observeTrumpSelectedExpectant", "observeCombinationsExpectant", "observeTeamDataExpectant")
        (expectants + listOf("observeGameLifecycle", "observeControlsMode", "observeScene", "observeTableLayout", "observePlayersHandsMetadata")).forEach { host.subscribe(it) }
        host.subscribe("observePlayerHandById", "p1")
        host.subscribe("observePlayerTurnById", "p1")
        host.subscribe("observeCardOnTheTableById", "p1")
        var shownScene: String? = null
        val ended = mutableSetOf<String>()
        var offered = 0
        var controlsShown = 0
        var answeredScene = 0
        var answeredTurn: String? = null
        var readyTurn: String? = null
        return host.await(seconds) {
            // The seat announces each combination it is offered: the same one comes again when it leads a later trick.
            host.values("observeTableLayout").takeIf { it.size != offered && it.last() != null }?.let { offered = it.size; host.call("setSceneEnabled", true) }
            // The host shows each new scene and makes it active, and ends each expectant it shows.
            host.texts("observeScene").lastOrNull()?.takeIf { it != shownScene }?.let { shownScene = it; host.call("setSceneActiveState", true) }
            expectants.flatMap { host.texts(it) }.map { it.substringAfter("\"id\":\"", "").substringBefore('"') }
                .filter { it.isNotEmpty() && ended.add(it) }.forEach { host.call("expectantTimerFinished", it) }
            // As a screen does, the seat answers once what it is shown: the trump choice or the ready of a
            // scene; on its turn to play, ready, then one of the cards its hand shows enabled.
            val scene = host.texts("observeScene").size.takeIf { it != answeredScene }
            // A turn is known by its tag: the seat's own answers start it again with a new start time.
            val turnStart = host.texts("observePlayerTurnById").lastOrNull()
            val turn = turnStart?.takeIf { "EARN_POINTS" in it && "IN_PROGRESS" in it }
                ?.substringAfter("\"tag\":\"")?.substringBefore('"')?.takeIf { it != answeredTurn }
            val controls = host.last("observeControlsMode", TableControlsViewModelDto.serializer())
            val enabled = host.last("observePlayerHandById", PlayerHandViewModelDto.serializer())?.enabled
            val newControls = host.values("observeControlsMode").size.let { (it != controlsShown).also { _ -> controlsShown = it } }
            when {
                scene != null && shownScene == "TRADE" && controls is TradeControlsViewModelDto && controls.enabled == true -> { answeredScene = scene; host.call("selectTrade") }
                scene != null && shownScene == "CALC_POINTS" && controls is CalcPointsControlsViewModelDto && controls.enabled == true -> { answeredScene = scene; host.call("ready") }
                turn != null && enabled != null -> { answeredTurn = turn; host.call("onCardPut", enabled.first()) }
                // Each start is not ready: any action of the seat, or an expectant made for it, may start it again after its ready.
                turn != null && turnStart != readyTurn -> { readyTurn = turnStart; host.call("ready") }
                newControls && controls is EarnPointsControlsViewModelDto && controls.enabled == true ->
                    host.call(if (controls.mode == EarnPointsControlsMode.THROW_BRIBE_CONTROLS) "throwBribe" else "acceptWinnerCombinations")
            }
            done()
        }
    }
}
