package com.norbenor.app.game.screens

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import android.widget.Button
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import app.chat.scene.CalcPointsScene
import app.config.ClientConfig
import app.config.GameLifecycleState
import app.config2.DeveloperConfig
import app.config2.EngineConfig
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
import org.robolectric.shadows.ShadowToast
import org.kodein.di.direct
import org.kodein.di.instance
import rules.Rules
import rules.RulesSetType
import java.time.Duration

/** The game screen plays a single game of p1 (its player, not stepped by the engine) against three bots, as its component builds it. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dependencies = EngineGameDependencies(context, EngineConfig(
        "g1", "p1", ClientConfig(false, GameType.SINGLE, Suit.values().toList()), DeveloperConfig(validateTestMode = false),
        GameConfig(Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false,
            enableTrumpSevenCombinationAfterDistribution = false), RulesSetType.belot,
            GameOptions(timeForBotMillis = 1, timeForCountdownMillis = 1, isEnableChoosePartnerScreen = false),
            PlayersMode.FOUR_PLAYERS, PointsMode.TEST, 60_000, false),
        (1..4).map { GameUserInfo("p$it", "P$it") }, null,
    )).also { ComponentHolder.getInstance().putComponent(GameDependencies::class.java, it) }
    private val screen = Robolectric.buildActivity(GameActivity::class.java,
        GameActivity.createIntent(context, StartGameModel("auto", null))).setup().get()

    private var cardsPut = 0

    /** Plays p1's seat through the pages until [done], as a player taps: the trump card's suit in a trade, an enabled card of the hand. */
    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 120_000
        while (!done() && System.currentTimeMillis() < end) {
            when (val page = page()) {
                is TradeFragment -> (page.view as ViewGroup).children.firstOrNull { it.isEnabled &&
                    (it as Button).text.toString() == dependencies.gameClient().state.table.requireCardDeck().trumpCard.suit.name }?.performClick()
                is EarnPointsFragment -> page.tableLayout.children.firstOrNull { it.isEnabled }?.let { cardsPut++; it.performClick() }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }

    private fun page() = screen.supportFragmentManager.findFragmentById(R.id.gameNavigation_container) as? SceneFragment

    private fun scene() = page()?.sceneKey()

    @Test
    fun theHumanSeatPlaysAGameThroughItsPagesToItsResult() {
        val result = context.getString(R.string.game_result, "")
        assertTrue(runUntil { ShadowToast.getTextOfLatestToast()?.startsWith(result) == true })
        // p1 put his cards by taps, the party's points were shown, then the game's winners; back leaves the game.
        assertTrue(cardsPut > 0)
        assertTrue(ShadowToast.getTextOfLatestToast().removePrefix(result).matches(Regex("P[1-4](, P[1-4])?")))
        val cells = dependencies.di().direct.instance<CalcPointsScene>().screenState.cells
        assertTrue(cells.any { it.finalPartyPoints > 0 })
        assertTrue(ShadowToast.showedToast(context.getString(R.string.game_party_points,
            cells.joinToString { cell -> cell.points.joinToString("+") { it.userInfo.name } + " " + cell.finalPartyPoints })))
        assertEquals("CALC_POINTS", dependencies.gameClient().state.table.sceneInfo.sceneId)
        screen.onBackPressed()
        assertTrue(runUntil { screen.isFinishing })
        assertTrue(dependencies.gameClient().state.lifecycleState == GameLifecycleState.FINISHED)
    }

    @Test
    fun theDrawersPauseHoldsTheGameUntilItCloses() {
        val table = { dependencies.gameClient().state.table }
        // On a bot's turn to put a card, the drawer opens: however long it stays open, no card is put.
        assertTrue(runUntil { scene() == "EARN_POINTS" && table().players.drop(1).any { it.state.isInProgress() } })
        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        val menu = screen.findViewById<View>(R.id.drawer_view)!!
        drawer.openDrawer(menu, false)
        val held = table().run { cardsOnTable to bribes }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertTrue(dependencies.gameClient().state.clientState().isPaused)
        assertEquals(held, table().run { cardsOnTable to bribes })
        // Closed, the game goes on from there.
        drawer.closeDrawer(menu, false)
        assertTrue(runUntil { table().run { cardsOnTable to bribes } != held })
    }

    @Test
    fun leavingAGameInPlayTakesASecondBackPress() {
        assertTrue(runUntil { scene() == "EARN_POINTS" })
        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.game_exit_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        screen.onBackPressed()
        assertTrue(runUntil { screen.isFinishing })
        assertTrue(dependencies.gameClient().state.lifecycleState == GameLifecycleState.FINISHED)
    }
}
