/*
 * Each class wraps one GameDependencies method as a javax.inject Provider, so factories can take
 * single parts of the game component. get() calls the method every time and keeps nothing, so a
 * provider returns the same object only when the component does.
 */
package core.platform.game.feature.di.dependencies

import core.platform.game.feature.di.dependencies.component.GameDependencies
import javax.inject.Provider

// The providers of what the game screen takes from its component, one for each.
class ErrorHandlerProvider(private val d: GameDependencies) : Provider<platform.core.presentation.errors.handling.ErrorHandler> { override fun get() = d.errorHandler() }
class RoutingProvider(private val d: GameDependencies) : Provider<core.platform.tools.routing.Routing> { override fun get() = d.routing() }
class AdvManagerProvider(private val d: GameDependencies) : Provider<core.platform.base.presentation.services.ads.AdvManager> { override fun get() = d.advManager() }
class GameClientProvider(private val d: GameDependencies) : Provider<core.logic.client.game.GameClient> { override fun get() = d.gameClient() }
/**
 * This is app.game.mechanic.GameViewModel, not the screen's view model of the same name; with
 * EngineGameDependencies it is looked up in the engine's bindings on each call.
 */
class GameMechanicProvider(private val d: GameDependencies) : Provider<app.game.mechanic.GameViewModel> { override fun get() = d.gameMechanic() }
class UiSettingsProvider(private val d: GameDependencies) : Provider<core.platform.game.feature.presentation.ui.settings.UiSettings> { override fun get() = d.uiSettings() }
class ResourcesProvider(private val d: GameDependencies) : Provider<android.content.res.Resources> { override fun get() = d.resources() }
class ContextProvider(private val d: GameDependencies) : Provider<android.content.Context> { override fun get() = d.context() }
/**
 * With EngineGameDependencies this is Dispatchers.Main.
 */
class DispatcherProvider(private val d: GameDependencies) : Provider<kotlinx.coroutines.CoroutineDispatcher> { override fun get() = d.dispatcher() }
