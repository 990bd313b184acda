/*
 * Hosts one game session as an Android activity. In `onCreate` it first may hand the start model
 * to the portrait or landscape subclass and finish itself. Otherwise it builds its dependencies
 * from the registered `GameDependencies` and wires the navigator, drawer, ads and lifecycle
 * observers. It then subscribes to `GameViewModel` streams, which drive the current scene id,
 * drawer lock, toasts, screen-on flag, errors and exit. Back presses, touch dispatch and error and
 * resource callbacks all read that scene id and the `gameClient` state. `onDestroy` releases the
 * injected holders only if injection ran.
 */
package com.norbenor.app.game.presentation.ui.screens.redux

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import app.config.GameLifecycleState
import com.norbenor.app.game.data.models.GameErrorModel
import com.norbenor.app.game.data.models.StartGameModel
import com.norbenor.app.game.presentation.ui.screens.helper.GameForegroundController
import com.norbenor.app.game.presentation.ui.screens.helper.UIExpectantController
import com.norbenor.app.game.presentation.ui.screens.redux.landscape.LandscapeGameActivity
import com.norbenor.app.game.presentation.ui.screens.redux.portrait.PortraitGameActivity
import com.norbenor.base.data.exceptions.AppException
import com.norbenor.tools.routing.navigator.holder.NavigationHolderFragmentObserver

import core.logic.client.game.GameClient
import core.logic.client.game.mechanic.redux.GameMechanic
import core.logic.client.game.state.client.findClientState
import core.logic.client.game.state.client.requireClientState
import core.logic.client.store.ext.currentRound
import core.logic.client.store.ext.isFinished
import core.platform.animation.cards.model.AnimatorModel
import core.platform.animator.di.AnimatorModule
import core.platform.base.di.ComponentRegistry
import core.platform.base.extensions.hideSystemUi
import core.platform.base.extensions.loadImage
import core.platform.base.extensions.themeBackgroundColor
import core.platform.base.extensions.toStyleRes
import core.platform.base.extensions.withAlpha
import core.platform.base.logging.AppLogger
import core.platform.base.presentation.services.ads.AdvManager
import core.platform.base.presentation.ui.activity.BaseActivity
import core.platform.base.presentation.ui.activity.di.ActivityDelegate_Factory
import core.platform.base.routing.protocol.RoutingProtocol
import core.platform.base.ui.dialogs.di.DialogsModule
import core.platform.base.ui.dialogs.di.DialogsModule_ProvidePopupBinderFactory
import core.platform.engine.SceneFragment
import core.platform.engine.domain.MultiplayerGameReduxMechanic
import core.platform.engine.presentation.errors.view.GameErrorView
import core.platform.game.feature.R
import core.platform.game.feature.di.dependencies.AdvManagerProvider
import core.platform.game.feature.di.dependencies.ContextProvider
import core.platform.game.feature.di.dependencies.DispatcherProvider
import core.platform.game.feature.di.dependencies.ErrorHandlerProvider
import core.platform.game.feature.di.dependencies.GameClientProvider
import core.platform.game.feature.di.dependencies.GameMechanicProvider
import core.platform.game.feature.di.dependencies.ResourcesProvider
import core.platform.game.feature.di.dependencies.RoutingProvider
import core.platform.game.feature.di.dependencies.UiSettingsProvider
import core.platform.game.feature.di.dependencies.component.GameDependencies
import core.platform.game.feature.di.modules.GameModule
import core.platform.game.feature.di.modules.GameModule_ProvideExpectantsFactory
import core.platform.game.feature.navigation.GameNavigator
import core.platform.game.feature.presentation.ui.common.loading.ResourceLoadListener
import core.platform.game.feature.presentation.ui.screens.BlankDrawerFragment
import core.platform.game.feature.presentation.ui.screens.controllers.GameForegroundController_Factory
import core.platform.game.feature.presentation.ui.screens.controllers.UIExpectantController_Factory
import core.platform.game.feature.presentation.ui.screens.controllers.UIExpectantOwner
import core.platform.game.feature.presentation.ui.screens.game.GameSessionInitializer
import core.platform.game.feature.presentation.ui.screens.game.GameViewModel
import core.platform.game.feature.presentation.ui.screens.game.GameViewModelFactory
import core.platform.game.feature.presentation.ui.screens.game.GameViewModelFactory_Factory
import core.platform.game.feature.presentation.ui.screens.game.GameViewModel_Factory
import core.platform.game.feature.presentation.ui.screens.menu.GameMenuFragment
import core.platform.game.feature.presentation.ui.screens.scenes.points.EarnPointsFragment
import core.platform.game.feature.presentation.ui.settings.UiSettings
import core.platform.game.resources.R as ResourcesR
import core.platform.tools.messages.view.MessageView
import core.platform.tools.messages.view.model.Message
import core.platform.tools.messages.view.model.result.MessageResult
import core.platform.tools.routing.Routing
import core.platform.tools.routing.feature.FeatureRouter
import core.platform.tools.routing.navigator.holder.NavigationHolderFragmentObserver_Factory
import core.platform.tools.ui.binding.model.DialogFactory
import core.platform.tools.ui.binding.model.PopupFactory
import core.platform.tools.ui.binding.model.binder.ContextBinder
import core.platform.tools.ui.binding.model.binder.ReleasableHolder
import core.support.inject.internal.Providers

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import fennelio.game.filterByGameWinner

import kotlinx.android.synthetic.main.activity_game.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * Acts as the message, error, resource-load and expectant-owner sink for the game screen. It is
 * also its own `CoroutineScope`, so `launch` calls run on the main thread under `job`.
 */
open class GameActivity :
    BaseActivity(),
    MessageView,
    GameErrorView,
    ResourceLoadListener,
    UIExpectantOwner,
    CoroutineScope {

    /**
     * Every `lateinit` field below is assigned only inside the dependency block of `onCreate`.
     * Touching them when `GameDependencies` was not registered throws, which is why `onDestroy`
     * and `onApplyThemeResource` check `isInitialized` first.
     */
    lateinit var uiSettings: UiSettings
    lateinit var gameClient: GameClient
    lateinit var gameMechanic: GameMechanic
    lateinit var factory: GameViewModelFactory
    lateinit var advManager: AdvManager
    lateinit var dialogBinder: ContextBinder<DialogFactory>
    lateinit var popupBinder: ContextBinder<PopupFactory>
    lateinit var routing: Routing
    lateinit var navigatorHolder: NavigationHolderFragmentObserver
    lateinit var routingProtocol: RoutingProtocol
    lateinit var animatorHandler: ReleasableHolder<AnimatorModel>
    lateinit var gameForegroundController: GameForegroundController
    lateinit var uiExpectantController: UIExpectantController

    /**
     * The lazy delegate reads `factory` on first access. That access must therefore come after
     * injection, which holds because the first use is `viewModelRegistry.register` in the injected
     * branch of `onCreate`.
     */
    private val viewModel: GameViewModel by viewModels { factory }

    /**
     * Built on first use, after `routingProtocol` is injected. The activity is passed as context
     * and as two further collaborators, and `R.id.gameNavigation_container` is the container it
     * navigates in.
     */
    private val navigator by lazy { GameNavigator(this, R.id.gameNavigation_container, routingProtocol, this, this) }
    private val gameFeatureRouter by lazy { routing.find("fennelio://jenshensoft.com/game_feature").value as FeatureRouter }
    /**
     * Key of the scene currently shown. It is restored from the saved state, updated by the view
     * model's `scene` stream, written back in `onSaveInstanceState`, and compared against the
     * companion keys in touch and back handling.
     */
    private var sceneId = ""

    private var menuFragment: GameMenuFragment? = null
    private lateinit var job: Job

    /**
     * Combines `job` with the main dispatcher, so cancelling `job` in `onDestroy` cancels every
     * coroutine started by `launch` here. `job` exists only after the injected branch of
     * `onCreate`, so launching earlier would throw.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        val startModel = loadStartModel()
        val orientationMode = startModel.orientationMode
        // Handle orientation forwarding only when not already on the correct activity (avoid loop)
        if (orientationMode != null && !intent.getBooleanExtra("orientation_validated", false)) {
            // Only the exact strings "vertical" and "horizontal" forward. Any other value,
            // including the default "auto", falls through and the game runs in this activity. The
            // forwarded intent sets `orientation_validated`, so the target activity skips this
            // block and does not forward again.
            when (orientationMode) {
                "vertical" -> {
                    val intent = Intent(this, PortraitGameActivity::class.java).apply {
                        putExtra(EXTRA_CONFIG, startModel)
                        putExtra("orientation_validated", true)
                    }
                    startActivity(intent)
                    finish()
                    // `super.onCreate` must still run before returning, because Android throws if
                    // an activity's `onCreate` returns without calling it, even when `finish` was
                    // already called.
                    super.onCreate(savedInstanceState)
                    return
                }
                "horizontal" -> {
                    val intent = Intent(this, LandscapeGameActivity::class.java).apply {
                        putExtra(EXTRA_CONFIG, startModel)
                        putExtra("orientation_validated", true)
                    }
                    startActivity(intent)
                    finish()
                    super.onCreate(savedInstanceState)
                    return
                }
            }
        }
        // Stays false when no `GameDependencies` is registered. In that case nothing is injected
        // and the activity finishes right after `super.onCreate`.
        var hasDI = false
        ComponentRegistry.instance().find(GameDependencies::class.java)?.let { dependencies ->
            Preconditions.checkBuilderRequirement(dependencies, GameDependencies::class.java)
            val dialogsModule = DialogsModule()
            val gameModule = GameModule()
            val animatorModule = AnimatorModule()
            val errorHandlerProvider = ErrorHandlerProvider(dependencies)
            val routingProvider = RoutingProvider(dependencies)
            val advManagerProvider = AdvManagerProvider(dependencies)
            val activityDelegateProvider = Providers.wrap(
                DoubleCheck.provider(ActivityDelegate_Factory(errorHandlerProvider, routingProvider, advManagerProvider))
            )
            val gameClientProvider = GameClientProvider(dependencies)
            val gameMechanicProvider = GameMechanicProvider(dependencies)
            val uiSettingsProvider = UiSettingsProvider(dependencies)
            val resourcesProvider = ResourcesProvider(dependencies)
            val contextProvider = ContextProvider(dependencies)
            val dispatcherProvider = DispatcherProvider(dependencies)
            val viewModelProvider = GameViewModel_Factory(
                gameClientProvider,
                gameMechanicProvider,
                uiSettingsProvider,
                resourcesProvider,
                contextProvider,
                dispatcherProvider,
                routingProvider
            )
            // `DoubleCheck.provider` caches the first instance, so each `get` on these providers
            // returns the same object. Plain factories such as `viewModelProvider` are wrapped
            // here and build a new value on each call.
            val factoryProvider = DoubleCheck.provider(GameViewModelFactory_Factory(viewModelProvider))
            val dialogBinderProvider = Providers.dialogBinder(dialogsModule)
            val popupBinderProvider = DoubleCheck.provider(DialogsModule_ProvidePopupBinderFactory(dialogsModule))
            val navigatorHolderProvider = DoubleCheck.provider(NavigationHolderFragmentObserver_Factory(routingProvider))
            val animatorHandlerProvider = Providers.animatorHandler(animatorModule)
            val foregroundControllerProvider = DoubleCheck.provider(GameForegroundController_Factory(gameClientProvider))
            val expectantsProvider = DoubleCheck.provider(GameModule_ProvideExpectantsFactory(gameModule))
            val expectantControllerProvider =
                DoubleCheck.provider(UIExpectantController_Factory(expectantsProvider, gameClientProvider))

            // Each non-null dependency is checked with the same message. A null from the component
            // fails fast here, before `super.onCreate`, instead of surfacing later as an
            // uninitialized property.
            errorHandler = Preconditions.checkNotNull(dependencies.errorHandler(), NON_NULL_COMPONENT_METHOD)
            activityDelegate = activityDelegateProvider.get()
            uiSettings = Preconditions.checkNotNull(dependencies.uiSettings(), NON_NULL_COMPONENT_METHOD)
            gameClient = Preconditions.checkNotNull(dependencies.gameClient(), NON_NULL_COMPONENT_METHOD)
            gameMechanic = Preconditions.checkNotNull(dependencies.gameMechanic(), NON_NULL_COMPONENT_METHOD)
            factory = factoryProvider.get()
            advManager = Preconditions.checkNotNull(dependencies.advManager(), NON_NULL_COMPONENT_METHOD)
            dialogBinder = dialogBinderProvider.get()
            popupBinder = popupBinderProvider.get()
            routing = Preconditions.checkNotNull(dependencies.routing(), NON_NULL_COMPONENT_METHOD)
            navigatorHolder = navigatorHolderProvider.get()
            routingProtocol = Preconditions.checkNotNull(dependencies.routingProtocol(), NON_NULL_COMPONENT_METHOD)
            animatorHandler = animatorHandlerProvider.get()
            gameForegroundController = foregroundControllerProvider.get()
            uiExpectantController = expectantControllerProvider.get()

            // After all fields are set, the session is initialized with the client, the event
            // source and `di`. These are taken again from the dependencies, not from the fields.
            val sessionClient = Preconditions.checkNotNull(dependencies.gameClient(), NON_NULL_COMPONENT_METHOD)
            val eventSource = dependencies.eventSource()
            val di = Preconditions.checkNotNull(dependencies.di(), NON_NULL_COMPONENT_METHOD)
            GameSessionInitializer.create(sessionClient, eventSource, di)

            hasDI = true
        }
        // Injection runs before `super.onCreate` so that theme application and the view model
        // factory can already see `uiSettings` and `factory`.
        super.onCreate(savedInstanceState)
        AppLogger.debug("RootGameActivity", "onCreate")
        if (!hasDI) {
            AppLogger.debug("RootGameActivity", "hasDI: false")
            finish()
        } else {
            // From here on, every step assumes injection succeeded. The layout must be set before
            // the synthetic view references such as `drawer_layout` are read.
            job = Job()
            viewModelRegistry.register(viewModel)

            setContentView(R.layout.activity_game)
            window.hideSystemUi()
            navigatorHolder.apply {
                featureUrl = "fennelio://jenshensoft.com/game_feature"
                navigator = this@GameActivity.navigator
            }
            lifecycle.addObserver(navigatorHolder)
            // Scales a 500 ms base by the user's animation speed. For example, a speed of 1.5
            // gives 750 ms, and 0.5 gives 250 ms; the fraction is truncated by `toInt`.
            navigator.animationDuration = (uiSettings.animationSpeed() * 500).toInt()
            lifecycle.addObserver(gameForegroundController)
            lifecycle.addObserver(expectantController())

            drawer_view.setBackgroundColor(themeBackgroundColor().withAlpha(0.7F))
            // Pause the game while the drawer is open
            drawer_layout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
                override fun onDrawerOpened(drawerView: View) {
                    // The pause request is sent only when the client state differs from the wanted
                    // one, so opening an already paused game or closing a running one sends
                    // nothing.
                    if (!gameClient.state().requireClientState().isPaused) {
                        viewModel.pauseRequest.update(true)
                    }
                }

                override fun onDrawerClosed(drawerView: View) {
                    if (gameClient.state().requireClientState().isPaused) {
                        viewModel.pauseRequest.update(false)
                    }
                }
            })

            backgroundGame_imageView.loadImage(this, ResourcesR.drawable.background_game)

            // `errors` is read as bit flags from the start model. A set low bit shows the cards
            // message and a set 0x10 bit shows the avatars message. For example, errors = 0x11
            // passes both tests and shows both toasts, while 0x10 shows only the avatars one.
            val errors = loadStartModel().errors
            if (errors != null && errors != 0) {
                if ((errors or 1) == errors) {
                    showMessage(Message(getString(R.string.error_cant_load_cards)))
                }
                if ((errors or 0x10) == errors) {
                    showMessage(Message(getString(R.string.error_cant_load_avatars)))
                }
            }

            // The scene id is restored from saved state, and a missing key leaves it empty until
            // the `scene` stream emits.
            sceneId = (savedInstanceState?.getString(KEY_SCENE_ID) ?: "")

            advManager.attach(uiSettings.adsConfig(), drawer_layout)

            // Both observers run as coroutines in this activity's scope and end when `job` is
            // cancelled in `onDestroy`.
            launch { viewModel.observeGame() }
            launch { viewModel.observeConnection() }
            viewModel.apply {
                // `drawerEnabled` calls `updateDrawerLock` with `save` true, so the drawer
                // fragment is swapped to match. Touch dispatch calls it with `save` false and
                // changes only the lock mode.
                scene.observe(this@GameActivity, Observer { sceneId = it })
                drawerEnabled.observe(this@GameActivity, Observer { updateDrawerLock(it, true) })
                messages.observe(this@GameActivity, Observer { showMessage(it) })
                keepScreenOn.observe(this@GameActivity, Observer {
                    if (it) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                })
                this.errors.observe(this@GameActivity, Observer { handleError(it) })
                drawerClose.observe(this@GameActivity, Observer { drawer_layout.closeDrawers() })
                exitEvent.observe(this@GameActivity, Observer { gameClient.exit() })
                backPressHint.observe(this@GameActivity, Observer { showMessage(it) })
                finishEvent.observe(this@GameActivity, Observer { finish() })
            }
        }
    }

    /**
     * `super.onDestroy` runs first, then the coroutine job is cancelled if it was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppLogger.debug("RootGameActivity", "onDestroy")
        if (::job.isInitialized) {
            job.cancel()
        }
        // `animatorHandler` is assigned in the same injection block as the binders, `advManager`,
        // `gameClient` and the observers. Its check therefore gates the whole teardown when
        // `onCreate` finished without dependencies.
        if (::animatorHandler.isInitialized) {
            animatorHandler.release()
            dialogBinder.release()
            popupBinder.release()
            advManager.detach(adcContainer)
            // The keep-screen-on flag is cleared here only for multiplayer sessions. Otherwise it
            // is left to the `keepScreenOn` observer.
            if (gameClient.state().findClientState()?.config?.isMultiplayer == true) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
            lifecycle.removeObserver(navigatorHolder)
            lifecycle.removeObserver(gameForegroundController)
            lifecycle.removeObserver(expectantController())
        }
    }

    /**
     * Back is handed entirely to the navigator, and the default activity back behavior is not
     * invoked.
     */
    override fun onBackPressed() {
        navigator.back()
    }

    /**
     * System bars are hidden again each time focus returns, for example after a dialog or the
     * notification shade.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.hideSystemUi()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPostResume() {
        super.onPostResume()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    @SuppressLint("WrongConstant")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // While the earn-points scene is current, a touch is swallowed when the navigator's top
        // fragment is a different scene. Otherwise the drawer is unlocked only while the table is
        // not busy, without replacing the drawer fragment. The fragment is cast to `SceneFragment`
        // and then `EarnPointsFragment`.
        if (sceneId == EARN_POINTS_FRAGMENT_KEY) {
            navigator.currentFragment()?.let {
                if ((it as SceneFragment).sceneKey() != sceneId) return true
                updateDrawerLock(!(it as EarnPointsFragment).tableLayout.isBusy(), false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * When `lock` is true the drawer is set to unlocked, and when false it is locked closed. The
     * lock mode is written only if it differs. With `save`, the drawer content is replaced by
     * `GameMenuFragment` or `BlankDrawerFragment` unless the tagged fragment is already of that
     * type, and a new menu fragment is kept in `menuFragment`.
     */
    fun updateDrawerLock(lock: Boolean, save: Boolean) {
        val currentFragment = supportFragmentManager.findFragmentByTag(DRAWER_FRAGMENT_KEY)
        if (lock) {
            if (drawer_layout.getDrawerLockMode(drawer_view) != DrawerLayout.LOCK_MODE_UNLOCKED) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            }
            if (save && currentFragment !is GameMenuFragment) {
                val fragment = GameMenuFragment().apply { arguments = Bundle() }
                menuFragment = fragment
                attachDrawerFragment(fragment)
            }
        } else {
            if (drawer_layout.getDrawerLockMode(drawer_view) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
                drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
            if (save && currentFragment !is BlankDrawerFragment) attachDrawerFragment(BlankDrawerFragment())
        }
    }

    /**
     * Replaces the drawer content under `DRAWER_FRAGMENT_KEY`, which `updateDrawerLock` uses to
     * find the current fragment. A null argument throws at the `!!`.
     */
    fun attachDrawerFragment(fragment: Fragment?) {
        val t = supportFragmentManager.beginTransaction()
        t.replace(R.id.drawer_view, fragment!!, DRAWER_FRAGMENT_KEY)
        t.commit()
    }

    /**
     * Reads the start model from the launch intent. If it is absent, the miss is reported and a
     * model with orientation "auto" and null errors is returned, so the activity neither forwards
     * nor shows load-error toasts.
     */
    private fun loadStartModel(): StartGameModel {
        return intent.getParcelableExtra(EXTRA_CONFIG) ?: run {
            AppLogger.report(RuntimeException("Can't find start model"))
            StartGameModel(DEFAULT_ORIENTATION_MODE, null)
        }
    }

    /**
     * Persists the current scene id so the next `onCreate` can restore it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_SCENE_ID, sceneId)
    }

    override fun onErrorAction(
        type: Int,
        gameError: GameErrorModel
    ) {
        // Action 1 retries through the view model, and action 2 reconnects, which casts the
        // mechanic to the multiplayer mechanic. Any other value is only logged.
        when (type) {
            1 -> viewModel.retry()
            2 -> (gameMechanic as MultiplayerGameReduxMechanic).reconnect()
            else -> AppLogger.warn(AppLogger.DEFAULT_TAG, "Can't support this action $type")
        }
    }

    /**
     * Errors that are not `AppException` are reported wrapped before being passed on. The return
     * value is whatever `errorHandler.handle` returns.
     */
    override fun handleError(err: Throwable): Boolean {
        if (err !is AppException) {
            AppLogger.report(IllegalArgumentException("New game error $err", err))
        }
        return errorHandler.handle(err)
    }

    /**
     * Returns false only when the game is finished, and true otherwise, including during
     * `FINISHING`, where the press is consumed with no action. The branches are tried in order, so
     * a multiplayer game outside the waiting scene always gets the exit question, even in tutorial
     * mode.
     */
    override fun handleBackPress(): Boolean {
        val gameState = gameClient.state()
        if (gameState.isFinished()) return false
        if (gameState.lifecycleState == GameLifecycleState.FINISHING) return true
        when {
            gameState.requireClientState().config.isMultiplayer && sceneId != WAITING_FRAGMENT_KEY -> {
                val table = gameState.table
                // Leaving is not fined once the game has a winner
                val message = if (table.players.filterByGameWinner().isNotEmpty() && table.currentRound().state.isProgress) {
                    getString(R.string.game_question_exit)
                } else {
                    getString(R.string.game_question_exit_will_be_fined)
                }
                dialogBinder.bind(this).showQuestion(
                    message,
                    DialogInterface.OnClickListener { _, _ -> gameClient.exit() },
                    DialogInterface.OnClickListener { _, _ -> }
                )
            }
            gameState.requireClientState().config.isTutorial -> {
                dialogBinder.bind(this).showConfirmation(
                    getString(R.string.dialog_tutorialExit_title),
                    getString(R.string.dialog_tutorialExit_message),
                    DialogInterface.OnClickListener { _, _ -> gameClient.exit() },
                    DialogInterface.OnClickListener { _, _ -> }
                )
            }
            // Outside the earn-points and trade scenes, a single press exits at once. Those two
            // scenes need the double press handled below.
            sceneId != EARN_POINTS_FRAGMENT_KEY && sceneId != TRADE_FRAGMENT_KEY -> gameClient.exit()
            else -> {
                // A second back press within 1500 ms fires the exit event
                val currentTimeMillis = System.currentTimeMillis()
                val lastBackPressTime = viewModel.lastBackPressTime
                // For example, with the last press at 10000 ms, a press at 11200 gives 9700 ≤
                // 10000 and exits. A press at 11600 gives 10100 > 10000, so it is recorded as the
                // new first press. Before any press, `lastBackPressTime` is null and the press is
                // just recorded.
                if (lastBackPressTime != null && currentTimeMillis - 1500 <= lastBackPressTime) {
                    viewModel.exitEvent.call()
                } else {
                    viewModel.registerBackPress(currentTimeMillis)
                }
            }
        }
        return true
    }

    /**
     * The message's own text is used when present, and its text resource otherwise, shown with the
     * message's duration. No result is ever produced, so callers always get null.
     */
    override fun showMessage(message: Message): MessageResult? {
        val text = message.text
        val toast = Toast.makeText(this, text ?: getString(message.textRes()), message.duration)
        val toastView = toast.view

        // The toast's default view is restyled to white text on a tinted background. From API 30 a
        // text toast has no view, and is shown as the system styles it.
        toastView?.findViewById<TextView>(android.R.id.message)?.setTextColor(Color.WHITE)
        toastView?.background?.setColorFilter(
            ContextCompat.getColor(this, R.color.black_withAlpha),
            PorterDuff.Mode.SRC_IN
        )
        toast.show()
        return null
    }

    override fun expectantController(): UIExpectantController = uiExpectantController

    /**
     * Finished loading passes true for both flags with no keys. Resource events below pass
     * specific keys.
     */
    override fun onResourcesLoaded() {
        viewModel.updateResources(true, true)
    }

    override fun onResourceEvent(type: Int, vararg keys: String) {
        // Event 1 asks whether to exit, with exit wired to `gameClient.exit`. Event 2 updates the
        // given keys with the first flag true, and event 4 with it false. Other values are
        // ignored.
        when (type) {
            1 -> {
                dialogBinder.bind(this).showActionDialog(
                    getString(R.string.dialog_recreateApp_title),
                    getString(R.string.dialog_recreateApp_message),
                    getString(R.string.dialog_recreateApp),
                    DialogInterface.OnClickListener { _, _ -> gameClient.exit() },
                    getString(R.string.dialog_cancel),
                    DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
                )
            }
            2 -> {
                viewModel.updateResources(true, false, *keys)
            }
            4 -> {
                viewModel.updateResources(false, false, *keys)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: kotlin.Int,
        permissions: kotlin.Array<kotlin.String>,
        grantResults: kotlin.IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onApplyThemeResource(
        theme: Resources.Theme,
        resid: Int,
        first: Boolean
    ) {
        super.onApplyThemeResource(theme, resid, first)
        // The user's theme style is applied over the base theme only once `uiSettings` is
        // injected. Earlier calls, or a run with no dependencies, keep the base theme.
        if (::uiSettings.isInitialized) {
            theme.applyStyle(uiSettings.themeMode().toStyleRes(), true)
        }
    }

    /**
     * The scene keys are compared with the strings received from the view model's `scene` stream.
     * `EXTRA_CONFIG` is the intent key shared by `createIntent`, the orientation forwarding and
     * `loadStartModel`.
     */
    companion object {
        private const val EXTRA_CONFIG = "config"
        private const val KEY_SCENE_ID = "scene_id"
        private const val DRAWER_FRAGMENT_KEY = "drawer_fragment"
        private const val EARN_POINTS_FRAGMENT_KEY = "EARN_POINTS"
        private const val TRADE_FRAGMENT_KEY = "TRADE"
        private const val WAITING_FRAGMENT_KEY = "WAITING"
        private const val DEFAULT_ORIENTATION_MODE = "auto"
        private const val NON_NULL_COMPONENT_METHOD = "Cannot return null from a non-@Nullable component method"

        /**
         * Starts this base activity with the start model. Its orientation mode then decides in
         * `onCreate` whether the session moves to the portrait or landscape subclass.
         */
        @JvmStatic
        fun createIntent(context: Context, startGameModel: StartGameModel) =
            Intent(context, GameActivity::class.java)
                .putExtra(EXTRA_CONFIG, startGameModel)
    }
}
