/*
 * Runs UI countdowns for game expectants on the main thread and ties them to the screen's
 * lifecycle. On resume it creates a fresh Job and dispatches a foreground action to the game
 * store. On pause it dispatches the background action and cancels that Job, which also cancels
 * countdown coroutines launched since the resume. startCountdown launches a coroutine that reads
 * the table config, runs the given countdowns through the interactor, and completes the expectant
 * after that. Creating countdowns is passed straight to the interactor.
 */
package com.norbenor.app.game.presentation.ui.screens.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.fennelio.logic.client.data.models.expectants.Expectant
import com.fennelio.logic.data.models.table.config.Config
import core.client.game.engine.GameClient
import core.client.game.engine.expectants.contract.ExpectantContract
import core.client.game.engine.redux.actions.ForegroundChangedAction
import core.common.animation.listener.AnimationResultListener
import core.common.game.ui.expectant.domain.interactor.UIExpectantInteractor
import core.common.game.ui.expectant.domain.interactor.countdown.Countdown
import core.common.game.ui.expectant.domain.interactor.countdown.CountdownFactory
import core.common.game.ui.screens.game.helper.countdown.CountdownController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UIExpectantController(
    private val uiExpectantInteractor: UIExpectantInteractor,
    private val gameClient: GameClient
) : CoroutineScope, LifecycleObserver, CountdownController {

    /**
     * Set only in resume, so coroutineContext, startCountdown and pause throw
     * UninitializedPropertyAccessException if called before the first resume.
     */
    private lateinit var job: Job

    /**
     * Evaluated on each access, so every launch uses whichever Job the latest resume created.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun createCountdown(buildCountdown: Countdown.Builder<AnimationResultListener>) = uiExpectantInteractor.createCountdown(buildCountdown)

    override fun startCountdown(expectant: Expectant, expectantContract: ExpectantContract, vararg countdownBuilds: CountdownFactory<*>) {
        launch {
            val config = gameClient.appState().table().config
            uiExpectantInteractor.runCountdowns(config, *countdownBuilds)
            // Reached only after runCountdowns returns normally; if the coroutine is cancelled or
            // the call throws first, this coroutine does not complete the expectant.
            expectantContract.completeExpectant(expectant)
        }
    }

    override fun createConfigCountdown(config: Config) = uiExpectantInteractor.createConfigCountdown(config)

    override fun createIndexCountdown(index: Int) = uiExpectantInteractor.createIndexCountdown(index)

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    fun resume() {
        job = Job()
        gameClient.redux.store.dispatch().invoke(ForegroundChangedAction(true))
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun pause() {
        gameClient.redux.store.dispatch().invoke(ForegroundChangedAction(false))
        // The background action is dispatched before the Job is cancelled.
        job.cancel()
    }

}
