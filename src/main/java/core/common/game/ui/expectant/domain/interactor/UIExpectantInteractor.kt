package core.common.game.ui.expectant.domain.interactor

import com.fennelio.logic.data.models.table.config.Config
import config.GameConfig
import core.common.animation.listener.AnimationResultListener
import core.common.game.ui.expectant.domain.interactor.countdown.Countdown
import core.common.game.ui.expectant.domain.interactor.countdown.CountdownFactory

/** Builds and runs the countdowns of the waits the screen shows (a turn's time, a scene's delay). */
class UIExpectantInteractor {
    fun createCountdown(build: Countdown.Builder<AnimationResultListener>) =
        Countdown(build.millis, build.listener) { it.onAnimationEnd() }

    /** Runs the countdowns one after the other; the game's countdown time is their least. */
    suspend fun runCountdowns(config: GameConfig, vararg countdowns: CountdownFactory<*>) {
        countdowns.forEach { it.create().run() }
    }

    fun createConfigCountdown(config: Config) = CountdownFactory { Countdown<Unit>(config.timeoutTime * 1000L, null) {} }

    /** The countdown of the index-th wait: one second each. */
    fun createIndexCountdown(index: Int) = CountdownFactory { Countdown<Unit>(index * 1000L, null) {} }
}
