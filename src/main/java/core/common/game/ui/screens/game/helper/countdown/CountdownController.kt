/*
 * Contract for a scene's countdown runner: it wraps a listener in a countdown, starts several
 * countdowns for an expectant and its contract, and makes countdowns from the config's timeout or
 * an index.
 */
package core.common.game.ui.screens.game.helper.countdown

import com.fennelio.logic.client.data.models.expectants.Expectant
import com.fennelio.logic.data.models.table.config.Config
import core.client.game.engine.expectants.contract.ExpectantContract
import core.common.animation.listener.AnimationResultListener
import core.common.game.ui.expectant.domain.interactor.countdown.Countdown
import core.common.game.ui.expectant.domain.interactor.countdown.CountdownFactory

/** Runs the countdowns of the waits that a scene shows. */
interface CountdownController {
    fun createCountdown(buildCountdown: Countdown.Builder<AnimationResultListener>): Countdown<AnimationResultListener>

    fun startCountdown(expectant: Expectant, expectantContract: ExpectantContract, vararg countdownBuilds: CountdownFactory<*>)

    /**
     * In UIExpectantInteractor this waits config.timeoutTime seconds; for example, 15 gives 15000
     * ms.
     */
    fun createConfigCountdown(config: Config): CountdownFactory<Unit>

    /**
     * In UIExpectantInteractor, index 3 gives a 3000 ms wait.
     */
    fun createIndexCountdown(index: Int): CountdownFactory<Unit>
}
