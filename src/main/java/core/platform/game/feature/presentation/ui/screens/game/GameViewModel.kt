package core.platform.game.feature.presentation.ui.screens.game

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.scene.CalcPointsScene
import app.chat.scene.ExpectantContract
import app.chat.scene.SceneActionsContract
import app.chat.scene.TableSceneContract
import app.state.AppState
import core.logic.client.game.GameClient
import core.logic.client.game.mechanic.redux.GameMechanic
import core.logic.client.game.state.client.findClientState
import core.logic.client.store.ext.isFinished
import core.platform.game.feature.R
import core.platform.game.feature.presentation.ui.settings.UiSettings
import core.platform.tools.messages.view.model.Message
import core.platform.tools.routing.Routing
import javax.inject.Provider
import fennelio.game.filterByGameWinner
import game.extensions.currentPlayer
import game.reason.PlayerExitReason
import h.project.base.navigation.ScreenKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The game screen's state: it follows the game's state, opens each scene's page through the game
 * feature's router, answers the engine as its host does (each scene made active, each wait ended, the
 * combinations offered announced, the party's points shown and ready said), and at the game's end
 * shows its winners, or closes the screen when the player left.
 */
class GameViewModel(
    private val gameClient: GameClient,
    private val gameMechanic: GameMechanic,
    val uiSettings: UiSettings,
    private val resources: Resources,
    val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val routing: Routing
) : ViewModel() {
    val scene = MutableLiveData<String>()
    val drawerEnabled = MutableLiveData<Boolean>()
    val messages = MutableLiveData<Message>()
    val keepScreenOn = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Throwable>()
    val drawerClose = LiveEvent()
    val exitEvent = LiveEvent()
    val backPressHint = MutableLiveData<Message>()
    val finishEvent = LiveEvent()
    val pauseRequest = Request<Boolean> { gameMechanic.setForeground(!it) }
    var lastBackPressTime: Long? = null
        private set
    var resourcesLoaded = false
        private set
    private var finished = false
    private val endedExpectants = mutableSetOf<String>()
    private var readyTurn: String? = null

    suspend fun observeGame() = gameClient.observeAppState().flowOn(dispatcher).collect { state ->
        keepScreenOn.value = !state.isFinished()
        if (state.isFinished()) return@collect onFinished(state)
        if (!state.isTableExists) return@collect
        val sceneId = state.table.sceneInfo.sceneId
        if (sceneId != scene.value) {
            scene.value = sceneId
            drawerEnabled.value = true
            routing.find(GAME_FEATURE_URL).value.navigateTo(ScreenKey(sceneId))
        }
        answer(gameClient.state())
    }

    /** Answers the game's current state (the engine's, not the collected one, which may be past). */
    private fun answer(state: AppState) {
        val clientState = state.findClientState() ?: return
        val engine = GameSessionInitializer.session!!.di.direct
        if (!clientState.isSceneActive) engine.instance<SceneActionsContract>().setActionsEnabled(true)
        // The screen shows no wait: each one the client state holds ends at once.
        clientState.expectants.filter { it.isPending && endedExpectants.add(it.id) }
            .forEach { engine.instance<ExpectantContract>().addExpectant(it.id) }
        if (clientState.combinations != null) engine.instance<TableSceneContract>().setTableVisible(true)
        // The player's turn to put a card, or to end the party's points, starts with his ready.
        val player = state.table.currentPlayer()
        val sceneId = state.table.sceneInfo.sceneId
        if (sceneId in READY_SCENES && player.state.isInProgress() && !player.state.ready && player.state.tag != readyTurn) {
            readyTurn = player.state.tag
            val points = engine.instance<CalcPointsScene>()
            if (sceneId != CALC_POINTS) return points.sendNextAction()
            messages.value = Message(resources.getString(R.string.game_party_points,
                points.screenState.cells.joinToString { cell -> cell.points.joinToString("+") { it.userInfo.name } + " " + cell.finalPartyPoints }))
            // At the game's end its winners are shown, and the player leaves it (back); else the next party starts.
            val winners = points.controlIds.orEmpty()
            if (winners.isEmpty()) return points.sendNextAction()
            messages.value = Message(resources.getString(R.string.game_result,
                state.table.players.filter { it.playerId in winners }.joinToString { it.userInfo.name }))
        }
    }

    /** A server game's lost connection is told. */
    suspend fun observeConnection() = gameMechanic.connected.collect { connected ->
        if (!connected && gameClient.state().findClientState()?.config?.isMultiplayer == true) {
            messages.value = Message(resources.getString(R.string.game_connection_lost))
        }
    }

    private fun onFinished(state: AppState) {
        if (finished) return
        finished = true
        drawerEnabled.value = false
        drawerClose.call()
        if (state.reason is PlayerExitReason) return finishEvent.call()
        val winners = state.table.players.filterByGameWinner().joinToString { it.userInfo.name }
        messages.value = Message(resources.getString(R.string.game_result, winners))
    }

    /** The first back press of a scene only tells that a second one leaves the game. */
    fun registerBackPress(time: Long) {
        lastBackPressTime = time
        backPressHint.value = Message(resources.getString(R.string.game_exit_hint))
    }

    fun retry() = gameMechanic.setError(null)

    fun updateResources(loaded: Boolean, all: Boolean, vararg keys: String) {
        resourcesLoaded = loaded
    }

    /** A value that is only sent on (here, the pause of the game). */
    class Request<T>(private val send: (T) -> Unit) {
        fun update(value: T) = send(value)
    }

    /** An event with no value. */
    class LiveEvent : MutableLiveData<Unit>() {
        fun call() {
            value = Unit
        }
    }

    companion object {
        const val GAME_FEATURE_URL = "fennelio://jenshensoft.com/game_feature"
        private const val CALC_POINTS = "CALC_POINTS"
        private val READY_SCENES = listOf("EARN_POINTS", CALC_POINTS)
    }
}

class GameViewModelFactory(private val viewModel: Provider<GameViewModel>) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel.get() as T
}

class GameViewModel_Factory(
    private val gameClient: Provider<GameClient>,
    private val gameMechanic: Provider<GameMechanic>,
    private val uiSettings: Provider<UiSettings>,
    private val resources: Provider<Resources>,
    private val context: Provider<Context>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val routing: Provider<Routing>
) : Provider<GameViewModel> {
    override fun get() = GameViewModel(gameClient.get(), gameMechanic.get(), uiSettings.get(), resources.get(), context.get(), dispatcher.get(), routing.get())
}

class GameViewModelFactory_Factory(private val viewModel: Provider<GameViewModel>) : Provider<GameViewModelFactory> {
    override fun get() = GameViewModelFactory(viewModel)
}
