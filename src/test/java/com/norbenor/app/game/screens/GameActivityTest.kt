package com.norbenor.app.game.screens

import android.os.Looper
import org.robolectric.RuntimeEnvironment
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
import game.GameType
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
import rules.Rules
import rules.RulesSetType
import java.time.Duration

/** The game screen plays a single game of p1 against three bots, as its component builds it. */
@RunWith(RobolectricTestRunner::class)
class GameActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dependencies = EngineGameDependencies(context, EngineConfig(
        "g1", "p1", ClientConfig(false, GameType.SINGLE, Suit.values().toList()), DeveloperConfig(isAutoStepCurrentPlayer = true, validateTestMode = false),
        GameConfig(Rules.belot().copy(enableFourSevensCombination = false, enableTrumpSevenCombination = false,
            enableTrumpSevenCombinationAfterDistribution = false), RulesSetType.belot,
            GameOptions(timeForBotMillis = 0, timeForCountdownMillis = 1, isEnableChoosePartnerScreen = false),
            PlayersMode.FOUR_PLAYERS, PointsMode.TEST, 60_000, false),
        (1..4).map { GameUserInfo("p$it", "P$it") }, null,
    )).also { ComponentHolder.getInstance().putComponent(GameDependencies::class.java, it) }
    private val screen = Robolectric.buildActivity(GameActivity::class.java,
        GameActivity.createIntent(context, StartGameModel("auto", null))).setup().get()

    private fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 120_000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return done()
    }

    private fun scene() = (screen.supportFragmentManager.findFragmentById(R.id.gameNavigation_container) as? SceneFragment)?.sceneKey()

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
