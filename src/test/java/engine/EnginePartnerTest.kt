package engine

import config.GameOptions
import config.PlayersMode
import config.dto.EngineConfigDto
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Team mode: the game creator (the last user, here a bot) chooses a partner, the human seat sees
 * the teams on observeTeamDataExpectant and ends that expectant; then the trade.
 */
class EnginePartnerTest {
    @Test
    fun theHumanSeatSeesThePartnerChoice() = EngineHost().use { host ->
        val options = GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1)
        host.call("onCreateEngine", engineConfigJson(mode = PlayersMode.FOUR_PLAYERS_BY_TEAM, options = options))
        listOf("observeScene", "observeTeamDataExpectant").forEach { host.subscribe(it) }
        assertTrue(host.await { "CHOOSE_PARTNER" in host.texts("observeScene") })
        host.call("setSceneActiveState", true)
        assertTrue(host.await { host.texts("observeTeamDataExpectant").isNotEmpty() })
        val teams = host.texts("observeTeamDataExpectant").single()
        assertTrue(teams, "\"team1\":[\"p4\",\"p3\"]" in teams && "\"team2\":[\"p1\",\"p2\"]" in teams)
        // The host shows the teams, then tells the engine their expectant is done.
        host.call("expectantTimerFinished", teams.substringAfter("\"id\":\"").substringBefore('"'))
        assertTrue(host.await { host.texts("observeScene").takeLast(2) == listOf("CHOOSE_PARTNER", "TRADE") })
    }

    @Test
    fun theHumanCreatorGetsThePartnerChoice() = EngineHost().use { host ->
        val options = GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1)
        val config = hostJson.decodeFromString(EngineConfigDto.serializer(), engineConfigJson(mode = PlayersMode.FOUR_PLAYERS_BY_TEAM, options = options))
        // The last user creates the game: here the human seat, p1.
        host.call("onCreateEngine", hostJson.encodeToString(EngineConfigDto.serializer(), config.copy(users = config.users!!.drop(1) + config.users!!.first())))
        listOf("observeScene", "observeControlsMode").forEach { host.subscribe(it) }
        assertTrue(host.await { "CHOOSE_PARTNER" in host.texts("observeScene") })
        host.call("setSceneActiveState", true)
        assertTrue(host.await { host.texts("observeControlsMode").any { "ACCEPT_PARTNER" in it } })
    }
}
