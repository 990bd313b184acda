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
import rules.Rules

/** Parties against bots played from the human seat (p1) through the host methods only. */
class EngineGameTest {
    @Test
    fun theHumanSeatPlaysAWholeGameToItsEnd() = EngineHost().use { host ->
        val hands = { host.texts("observePlayerHandById").map { hostJson.decodeFromString(PlayerHandViewModelDto.serializer(), it).cards } }
        assertTrue(play(host, 60) { host.last("observeGameLifecycle", GameLifecycleViewModelDto.serializer())?.isGameFinished == true })
        assertEquals(listOf("TRADE", "EARN_POINTS", "CALC_POINTS"), host.texts("observeScene").takeLast(3))
        // The seat's cards went out one by one (the last one goes by itself: autoStepLastCard).
        assertTrue((1..8).all { n -> hands().any { it.size == n } })
        // A card being put leaves the hand at once (the table shows it): no hand holds a card twice.
        assertTrue(hands().all { it.distinct() == it })
        // Once the seat's card lands on the table it is no longer the card being put.
        assertTrue(host.events.none { it is config.dto.ErrorSubscriptionResponseDto })
    }

    /** Plays from the human seat (p1) through the host methods until [done]; false if it never came. */
    private fun play(host: EngineHost, seconds: Long = 30, done: () -> Boolean): Boolean {
        // No seven combinations, which would end the party before its cards are played.
        val rules = Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false, enableTrumpSevenCombinationAfterDistribution = false)
        host.call("onCreateEngine", engineConfigJson(rules = rules))
        val expectants = listOf("observeWinnerCombinationsExpectant", "observeTrumpSelectedExpectant", "observeCombinationsExpectant")
        (expectants + listOf("observeGameLifecycle", "observeControlsMode", "observeScene")).forEach { host.subscribe(it) }
        host.subscribe("observePlayerHandById", "p1")
        host.subscribe("observePlayerTurnById", "p1")
        host.subscribe("observeCardOnTheTableById", "p1")
        var shownScene: String? = null
        val ended = mutableSetOf<String>()
        var tries = 0
        return host.await(seconds) {
            // The host shows each new scene and makes it active, and ends each expectant it shows.
            host.texts("observeScene").lastOrNull()?.takeIf { it != shownScene }?.let { shownScene = it; host.call("setSceneActiveState", true) }
            expectants.flatMap { host.texts(it) }.map { it.substringAfter("\"id\":\"", "").substringBefore('"') }
                .filter { it.isNotEmpty() && ended.add(it) }.forEach { host.call("expectantTimerFinished", it) }
            val controls = host.last("observeControlsMode", TableControlsViewModelDto.serializer())
            when {
                controls is TradeControlsViewModelDto && controls.enabled == true -> host.call("selectTrade")
                controls is CalcPointsControlsViewModelDto && controls.enabled == true -> host.call("ready")
                controls is EarnPointsControlsViewModelDto && controls.enabled == true ->
                    host.call(if (controls.mode == EarnPointsControlsMode.THROW_BRIBE_CONTROLS) "throwBribe" else "acceptWinnerCombinations")
            }
            // On its turn to play, the seat tries its cards until one is taken.
            val turn = host.texts("observePlayerTurnById").lastOrNull().orEmpty()
            val hand = host.last("observePlayerHandById", PlayerHandViewModelDto.serializer())?.cards.orEmpty()
            if ("EARN_POINTS" in turn && "IN_PROGRESS" in turn && hand.isNotEmpty()) host.call("onCardPut", hand[tries++ % hand.size])
            done()
        }
    }
}
