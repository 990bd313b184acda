/*
 * Runs GameActivity through whole single games driven by the engine, with the test tapping for p1
 * and bots playing the other three seats. start puts an EngineGameDependencies into
 * ComponentHolder before the activity is built, so the screen and the test read the same game
 * client and DI container. The rules turn the sevens combinations off, and bots and countdowns
 * wait 1 ms. runUntil taps trade and earn-points pages while advancing the main looper 20 ms per
 * pass, and first checks that each laid-out choice is fully on screen. Each test then asserts on
 * toasts, scene state, the pause flag or the lifecycle state.
 */
package com.norbenor.app.game.screens

import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import android.widget.Button
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.chat.scene.CalcPointsScene
import app.config.ClientConfig
import app.config.GameLifecycleState
import app.config2.DeveloperConfig
import app.config2.EngineConfig
import app.scene2.CalcPointsSceneData
import cards2.Suit
import com.norbenor.app.game.data.models.StartGameModel
import com.norbenor.app.game.presentation.ui.screens.redux.GameActivity
import config.GameConfig
import config.GameOptions
import config.PlayersMode
import config.PointsMode
import core.platform.engine.SceneFragment
import core.platform.game.feature.R
import core.platform.game.feature.di.dependencies.component.EngineGameDependencies
import core.platform.game.feature.di.dependencies.component.GameDependencies
import core.platform.game.feature.presentation.ui.screens.game.GameViewModel
import core.platform.game.feature.presentation.ui.screens.scenes.points.EarnPointsFragment
import core.platform.game.feature.presentation.ui.screens.scenes.trade.TradeFragment
import game.GameType
import game.extensions.clientState
import h.project.base.core.ComponentHolder
import model.GameUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.kodein.di.direct
import org.kodein.di.instance
import rules.Rules
import rules.RulesSetType
import java.time.Duration

/** The game screen plays a single game of p1 (its player, not stepped by the engine) against three bots, as its component builds it, on a 360×640 dp phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measured as drawn
class GameActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var dependencies: EngineGameDependencies
    private lateinit var screen: GameActivity

    private fun start(playersMode: PlayersMode = PlayersMode.FOUR_PLAYERS) {
        // The component must be registered before buildActivity below, so that the activity built
        // there finds this game's dependencies. Ids p1 to p4 get the names P1 to P4, which the
        // toast checks match against.
        dependencies = EngineGameDependencies(context, EngineConfig(
            "g1", "p1", ClientConfig(false, GameType.SINGLE, Suit.values().toList()), DeveloperConfig(validateTestMode = false),
            GameConfig(Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false,
                enableTrumpSevenCombinationAfterDistribution = false), RulesSetType.belot,
                GameOptions(timeForBotMillis = 1, timeForCountdownMillis = 1, isEnableChoosePartnerScreen = false),
                playersMode, PointsMode.TEST, 60_000, false),
            (1..4).map { GameUserInfo("p$it", "P$it") }, null,
        )).also { ComponentHolder.getInstance().putComponent(GameDependencies::class.java, it) }
        screen = Robolectric.buildActivity(GameActivity::class.java,
            GameActivity.createIntent(context, StartGameModel("auto", null))).setup().get()
    }

    /**
     * Counts card taps made by runUntil. It is never reset, because JUnit builds a fresh instance
     * for each test.
     */
    private var cardsPut = 0

    /**
     * Plays p1's seat through the pages until [done], as a player taps: the trump card's suit in a trade, an enabled
     * card of the hand. Each choice of a laid out page shows whole on the screen, each card by its suit and rank.
     */
    private fun runUntil(done: () -> Boolean): Boolean {
        // This is a 120 s wall-clock cap. When it runs out the loop stops and runUntil returns
        // done()'s false, so the caller's assertTrue fails instead of hanging.
        val end = System.currentTimeMillis() + 120_000
        while (!done() && System.currentTimeMillis() < end) {
            ((page() as? EarnPointsFragment)?.tableLayout?.children ?: (page() as? TradeFragment)?.view?.let { (it as ViewGroup).children })
                ?.filter { it.isLaidOut && !it.isLayoutRequested }?.forEach { assertShown(it as Button) }
            // At most one tap is made per pass. In a trade, the tap goes to the enabled button
            // whose text equals the trump card's suit name. While earning points, it goes to the
            // first enabled card, counted in cardsPut. Any other page just waits.
            when (val page = page()) {
                is TradeFragment -> (page.view as ViewGroup).children.firstOrNull { it.isEnabled &&
                    (it as Button).text.toString() == dependencies.gameClient().state.table.requireCardDeck().trumpCard.suit.name }?.performClick()
                is EarnPointsFragment -> page.tableLayout.children.firstOrNull { it.isEnabled }?.let { cardsPut++; it.performClick() }
            }
            // Advances the main looper by 20 ms of virtual time, so that bot moves, the 1 ms
            // timers and page changes run before the next pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }

    private fun assertShown(button: Button) {
        val shown = Rect()
        // The button's visible rect must cover its full width and height, so a clipped or
        // off-screen button fails with its text in the message. Its size must also reach its
        // minimum width and height.
        assertTrue("${button.text} is hidden", button.getGlobalVisibleRect(shown) && shown.width() == button.width &&
            shown.height() == button.height && button.width >= button.minimumWidth && button.height >= button.minimumHeight)
        // Only on the earn-points page, each card's text must be at most three characters long.
        if (page() is EarnPointsFragment) assertTrue("${button.text} is long", button.text.length <= 3)
    }

    /**
     * Returns null when the container is empty or holds a fragment that is not a SceneFragment.
     */
    private fun page() = screen.supportFragmentManager.findFragmentById(R.id.gameNavigation_container) as? SceneFragment

    /**
     * Returns null when no scene page is shown; the callers compare the result with a scene id
     * such as EARN_POINTS.
     */
    private fun scene() = page()?.sceneKey()

    @Test
    fun theHumanSeatPlaysAGameThroughItsPagesToItsResult() {
        start()
        // Formatting game_result with an empty argument gives the prefix that the winners' toast
        // starts with.
        val result = context.getString(R.string.game_result, "")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast()?.startsWith(result) == true })
        // p1 put his cards by taps, the party's points were shown, then the game's winners; back leaves the game.
        assertTrue(cardsPut > 0)
        // After the prefix come one or two player names from P1 to P4, separated by ", ".
        assertTrue(ShadowToast.getTextOfLatestToast().removePrefix(result).matches(Regex("P[1-4](, P[1-4])?")))
        // The CalcPointsScene from the game's DI container holds the points cells. The
        // party-points toast lists each cell as its players' names joined by "+", a space, and the
        // cell's final party points.
        val cells = dependencies.di().direct.instance<CalcPointsScene>().screenState.cells
        assertTrue(cells.any { it.finalPartyPoints > 0 })
        assertTrue(ShadowToast.showedToast(context.getString(R.string.game_party_points,
            cells.joinToString { cell -> cell.points.joinToString("+") { it.userInfo.name } + " " + cell.finalPartyPoints })))
        // The game stays on CALC_POINTS after the result, so one back press here is enough.
        assertEquals("CALC_POINTS", dependencies.gameClient().state.table.sceneInfo.sceneId)
        screen.onBackPressed()
        assertTrue(runUntil { screen.isFinishing })
        assertTrue(dependencies.gameClient().state.lifecycleState == GameLifecycleState.FINISHED)
    }

    @Test
    fun theDrawersPauseHoldsTheGameUntilItCloses() {
        start()
        val table = { dependencies.gameClient().state.table }
        // On a bot's turn to put a card, the drawer opens: however long it stays open, no card is put.
        assertTrue(runUntil { scene() == "EARN_POINTS" && table().players.drop(1).any { it.state.isInProgress() } })
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val menu = screen.findViewById<View>(R.id.drawer_view)!!
        drawer.openDrawer(menu, false)
        // Takes a snapshot of the cards on the table and the bribes. Pair equality compares both
        // with equals.
        val held = table().run { cardsOnTable to bribes }
        // Ten seconds of virtual time is far more than the 1 ms bot delay, so a bot that was not
        // paused would have played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(dependencies.gameClient().state.clientState().isPaused)
        assertEquals(held, table().run { cardsOnTable to bribes })
        // Closed, the game goes on from there.
        drawer.closeDrawer(menu, false)
        // runUntil keeps tapping for p1, so the change may come from either a bot or p1.
        assertTrue(runUntil { table().run { cardsOnTable to bribes } != held })
    }

    @Test
    fun leavingAGameInPlayTakesASecondBackPress() {
        start()
        assertTrue(runUntil { scene() == "EARN_POINTS" })
        // During play, the first back press only shows the exit hint toast, and the activity is
        // not finishing.
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.game_exit_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(runUntil { screen.isFinishing })
        assertTrue(dependencies.gameClient().state.lifecycleState == GameLifecycleState.FINISHED)
    }

    /** A team game in landscape: each team's points shown over the game add up to what the engine counts for its end. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    fun eachTeamIsShownItsPlayersPoints() {
        // The method's landscape qualifiers replace the class's portrait ones.
        start(PlayersMode.FOUR_PLAYERS_BY_TEAM)
        val partyPoints = context.getString(R.string.game_party_points, "")
        val shown = mutableMapOf<String, Int>()
        // Observes GameViewModel messages for the whole game. A party-points message lists entries
        // of the form "names points" separated by ", ", and each team's points are added up over
        // all such messages.
        ViewModelProvider(screen)[GameViewModel::class.java].messages.observeForever { message ->
            message.text?.takeIf { it.startsWith(partyPoints) }?.removePrefix(partyPoints)?.split(", ")?.forEach {
                // An entry like "P1+P3 12" gives the team key "P1+P3" and 12 points.
                val (team, points) = it.split(" ")
                shown[team] = shown.getOrDefault(team, 0) + points.toInt()
            }
        }
        val result = context.getString(R.string.game_result, "")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast()?.startsWith(result) == true })
        // The engine's end-scene data is used here. Each cell's key is its players' ids in upper
        // case joined by "+", so p1 and p3 give P1+P3, matching the names in the messages. Its
        // value is the sum of their final game points.
        val cells = (dependencies.gameClient().state.table.sceneInfo.sceneData as CalcPointsSceneData).points
        assertEquals(cells.associate { cell -> cell.playersPoints.joinToString("+") { it.playerId.uppercase() } to cell.playersPoints.sumOf { it.finalGamePoints } }, shown)
    }
}
