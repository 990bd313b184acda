/*
 * Adapts one GameClient store to GameViewModel. Reads are Flow properties mapped from the observed
 * table, app or client state, each followed by distinctUntilChanged. Writes go out through
 * gameClient.dispatch, and player-scene calls are delegated to sceneContract. The status flow
 * reads client state through clientStateOrNull, while currentState and the scene flows go through
 * clientState(). This makes those paths depend on client state being set, which setInitialState
 * does.
 */
package app.game.mechanic

import app.action3.ErrorAction
import app.action3.ForegroundAction
import app.action3.InitClientStateAction
import app.action3.ResetErrorAction
import app.action3.SwitchChatAction
import app.action3.SwitchGameInfoAction
import app.action3.SwitchLastBribeAction
import app.action3.SwitchSettingAction
import app.action3.TutorialPassedAction
import app.chat.scene.PlayersSceneContract
import app.config.ClientConfig
import app.config.GameLifecycleState
import app.mechanics.RestartGameMechanicAction
import app.player.view.GameInfoViewModel
import app.player.view.GameLifecycleViewModel
import app.player.view.LastBribeViewModel
import app.player.view.PlayerHandMetadataViewModel
import app.player.view.PlayersHandsMetadataViewModel
import app.player.view.toRoundViewModel
import app.player.view.toTableViewModel
import app.round.ClientState
import app.round.ErrorState
import app.scoring.ScoringLogic
import app.table.FennelioTable
import app.table.scene.SeatOrderReducer
import config.GameConfig
import game.client.GameClient
import game.expectant.RestartGameExpectant
import game.expectant.mapToExpectant
import game.extensions.clientState
import game.extensions.clientStateOrNull
import game.extensions.isGameFinished
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import messages.Message
import model.GameUserInfo
import redux.Action

/**
 * The mechanic over one game client: every flow is read from the store's state and every setter
 * dispatches one client action. The seat-order reducer is taken for the subclasses' callers but
 * not read here.
 */
abstract class BaseGameMechanic(
    protected val gameClient: GameClient,
    private val clientConfig: ClientConfig,
    sceneContract: PlayersSceneContract,
    teamsMechanicReducer: SeatOrderReducer,
    private val pointsInteractor: ScoringLogic,
) : GameViewModel, PlayersSceneContract by sceneContract {

    /**
     * Reads the table from the current state on every access. Nothing is cached, so callers always
     * see the latest snapshot.
     */
    override val settings: FennelioTable get() = gameClient.state.table
    // No debug source reaches the mechanic, so debug cards are never filled in.
    override val isDebug: Boolean get() = false
    /**
     * Read live from the app state, like the other plain getters here.
     */
    override val options: GameLifecycleState get() = gameClient.state.lifecycleState

    /**
     * Reads the same table as settings and returns only its config.
     */
    override val session: GameConfig get() = gameClient.state.table.config
    /**
     * Uses clientState() rather than clientStateOrNull(), so this getter relies on client state
     * having been initialised.
     */
    override val currentState: ClientConfig get() = gameClient.state.clientState().config

    /** The client state starts from the client config, before a game is started or continued. */
    override fun setInitialState() = gameClient.dispatch(InitClientStateAction(clientConfig))

    /**
     * Dispatches InitClientStateAction each time it is called, not just on the first call.
     */
    override fun onCreate() = setInitialState()

    /** A null error clears the current one. */
    override fun setError(error: ErrorState?) = gameClient.dispatch(error?.let { ErrorAction(it) } ?: ResetErrorAction)

    /**
     * Each switch dispatches one action carrying the new flag; the store decides the resulting
     * state.
     */
    override fun switchChat(open: Boolean) = gameClient.dispatch(SwitchChatAction(open))
    override fun switchSetting(open: Boolean) = gameClient.dispatch(SwitchSettingAction(open))
    override fun tutorialPassed(skipped: Boolean) = gameClient.dispatch(TutorialPassedAction(skipped))
    override fun switchGameInfo(open: Boolean) = gameClient.dispatch(SwitchGameInfoAction(open))
    override fun switchLastBribe(open: Boolean) = gameClient.dispatch(SwitchLastBribeAction(open))
    override fun setForeground(isForeground: Boolean) = gameClient.dispatch(ForegroundAction(isForeground))

    /**
     * Dispatches any action unchanged, outside the typed setters above.
     */
    override fun submit(actionValue: Action) = gameClient.dispatch(actionValue)

    /**
     * Maps each table update to its scene id. Collectors get a value only when the scene id
     * changes, not on every table update.
     */
    override val title: Flow<String>
        get() = gameClient.observeTableState().map { it.sceneInfo.sceneId }.distinctUntilChanged()
    /**
     * Re-emits only when the table's config differs from the last one emitted.
     */
    override val base: Flow<GameConfig>
        get() = gameClient.observeTableState().map { it.config }.distinctUntilChanged()
    /**
     * The user-info list is compared as a whole, so a change to any player's info, order or count
     * re-emits.
     */
    override val playerLists: Flow<List<GameUserInfo>>
        get() = gameClient.observeTableState().map { table -> table.players.map { it.userInfo } }.distinctUntilChanged()

    /** The game lucky factor averages the hand's records; the party one is its latest record. */
    override val actions: Flow<PlayersHandsMetadataViewModel>
        get() = gameClient.observeTableState().map { table ->
            PlayersHandsMetadataViewModel(table.players.map {
                // partyLuckyFactor uses last(), which throws on an empty list, so every hand
                // reaching this flow needs at least one lucky-factor record.
                PlayerHandMetadataViewModel(
                    playerId = it.playerId,
                    gameLuckyFactor = it.hand.averageLuckyFactor(),
                    partyLuckyFactor = it.hand.luckyFactors.last().factor,
                    combinations = it.hand.combinationCount,
                    acceptedCombinations = it.hand.countPlayedCombinations(),
                )
            })
        }.distinctUntilChanged()

    /**
     * Emits null when the client state has no game info. Otherwise the player groups are rebuilt
     * by the scoring logic on every state update, and duplicates are dropped only afterwards.
     */
    override val scenes: Flow<GameInfoViewModel?>
        get() = gameClient.observeStateIfTableExists().map { state ->
            state.clientState().gameInfo?.toRoundViewModel(
                state.table.config,
                state.table.players,
                pointsInteractor.buildPlayerGroups(state.table.players, state.table.config)
            )
        }.distinctUntilChanged()

    /**
     * Null while there is no last bribe; otherwise the bribe is mapped against the table's current
     * players.
     */
    override val settings2: Flow<LastBribeViewModel?>
        get() = gameClient.observeStateIfTableExists()
            .map { state -> state.clientState().lastBribe?.toTableViewModel(state.table.players) }
            .distinctUntilChanged()

    /**
     * Because of the &&, the table is read only when isTableExists is true. errorState is null
     * whenever there is no client state.
     */
    override val status: Flow<GameLifecycleViewModel>
        get() = gameClient.observeAppState().map {
            // Combines lifecycle, reason, error and finish status, so a change to any one of them
            // emits a new model.
            GameLifecycleViewModel(
                state = it.lifecycleState,
                reason = it.reason,
                errorState = it.clientStateOrNull()?.error,
                isGameFinished = it.isTableExists && it.table.isGameFinished()
            )
        }.distinctUntilChanged()

    /**
     * Every flow built by clientFlow stays silent while client state is null.
     */
    override val state2: Flow<ClientConfig> get() = clientFlow { it.config }
    override val notifications: Flow<ErrorState?> get() = clientFlow { it.error }
    override val events: Flow<Message?> get() = clientFlow { it.infoMessage }
    /**
     * online mirrors whether a tutorial is set, ready mirrors chatOpened, and connected mirrors
     * settingsOpened.
     */
    override val online: Flow<Boolean> get() = clientFlow { it.tutorial != null }
    override val ready: Flow<Boolean> get() = clientFlow { it.chatOpened }
    override val connected: Flow<Boolean> get() = clientFlow { it.settingsOpened }
    /**
     * Takes the first expectant whose action is a RestartGameMechanicAction, or null when the list
     * holds none.
     */
    override val restartExpectant: Flow<RestartGameExpectant?>
        get() = clientFlow { state ->
            state.expectants.firstOrNull { it.action is RestartGameMechanicAction }?.mapToExpectant<RestartGameExpectant>()
        }

    /**
     * filterNotNull skips updates with no client state, and distinctUntilChanged then drops
     * repeats of the selected value. For example, opening the chat emits true once on ready, and a
     * later error change does not re-emit it.
     */
    private fun <T> clientFlow(select: (ClientState) -> T): Flow<T> =
        gameClient.observeClientState().filterNotNull().map(select).distinctUntilChanged()
}
