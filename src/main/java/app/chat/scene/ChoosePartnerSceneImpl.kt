/*
 * Turns the game client's state streams into what the partner-choosing scene shows, and sends the
 * partner choice back to the client. Each stream is built from small Flow wrappers whose
 * collectors filter or map every value before handing it on, chained with let so the stages run in
 * call order. observeState maps app state to a controls view model, and observeEvents maps client
 * state to the pending team-data expectant, if any. Progress, expectant, scene-action and player
 * methods are delegated to the constructor's collaborators, and the class keeps no state of its
 * own.
 */
package app.chat.scene

import app.action.PartnerSelectedFromClientAction
import app.controls.modes.TeamsControlsMode
import app.mechanics.TeamsDataMechanicAction
import app.player.view.PlayerControlsViewModel
import app.players.scene.GameEngineSceneContract
import app.round.ClientState
import app.state.AppState
import game.client.GameClient
import game.expectant.TeamsDataExpectant
import game.expectant.ExpectantWrapper
import game.expectant.mapToExpectant
import game.extensions.currentPlayer
import game.extensions.clientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

class ChoosePartnerSceneImpl(
    override val gameClient: GameClient,
    private val expectantContract: ExpectantContract,
    private val playersSceneContract: PlayersSceneContract,
    private val sceneActionsContract: SceneActionsContract,
    private val progressContract: ProgressContract,
) : ChatScene,
    ProgressContract by progressContract,
    ExpectantContract by expectantContract,
    SceneActionsContract by sceneActionsContract,
    PlayersSceneContract by playersSceneContract,
    GameEngineSceneContract {

    /**
     * Drops every state from another scene instead of mapping it, so downstream stages emit
     * nothing outside this scene and keep their last value.
     */
    private class FilteredStateFlow(
        private val flow: Flow<AppState>
    ) : Flow<AppState> {
        private class ChoosePartnerStateFilter(
            private val collector: FlowCollector<AppState>
        ) : FlowCollector<AppState> {
            override suspend fun emit(value: AppState) {
                // Only pass states while the game is in the partner choosing scene
                if (value.table.sceneInfo.sceneId == "CHOOSE_PARTNER") {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(collector: FlowCollector<AppState>) {
            flow.collect(ChoosePartnerStateFilter(collector))
        }
    }

    private class ControlsModeFlow(
        private val flow: Flow<AppState>
    ) : Flow<PlayerControlsViewModel> {

        private class ControlsModeMapper(
            private val collector: FlowCollector<PlayerControlsViewModel>
        ) : FlowCollector<AppState> {
            override suspend fun emit(value: AppState) {
                // There are four cases. An inactive scene gives hidden defaults. An active scene
                // where the current player created the game and is in progress gives enabled
                // ACCEPT_PARTNER controls. A creator not in progress gives hidden defaults. Any
                // other player gets hidden controls that still report actions as supported.
                val controls = if (value.clientState().isSceneActive) {
                    val player = value.table.currentPlayer()
                    if (player.options.isGameCreator) {
                        val enabled = player.state.isInProgress()
                        if (enabled) {
                            PlayerControlsViewModel.TeamsControlsViewModel(
                                mode = TeamsControlsMode.ACCEPT_PARTNER,
                                isActionsSupported = true,
                                enabled = enabled,
                            )
                        } else {
                            PlayerControlsViewModel.HiddenControlsViewModel()
                        }
                    } else {
                        PlayerControlsViewModel.HiddenControlsViewModel(
                            isActionsSupported = true,
                        )
                    }
                } else {
                    PlayerControlsViewModel.HiddenControlsViewModel()
                }
                collector.emit(controls)
            }
        }

        override suspend fun collect(collector: FlowCollector<PlayerControlsViewModel>) {
            flow.collect(ControlsModeMapper(collector))
        }
    }

    override fun observeState(): Flow<PlayerControlsViewModel> {
        // Filtering comes before mapping so the mapper only sees partner-scene states, and
        // distinctUntilChanged then skips a view model equal to the previous one, for example when
        // several states in a row all map to hidden defaults.
        return gameClient
            .observeAppState()
            .let(::FilteredStateFlow)
            .let(::ControlsModeFlow)
            .distinctUntilChanged()
    }

    private class TeamDataFlow (
        private val flow: Flow<ClientState>
    ) : Flow<ExpectantWrapper<TeamsDataMechanicAction>?> {
        private class TeamDataPartnerFilter(
            private val collector: FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?>
        ) : FlowCollector<ClientState> {
            override suspend fun emit(value: ClientState) {
                // Emits one value per client state: the first expectant whose action is a
                // TeamsDataMechanicAction, or null when there is none, so the expectant's removal
                // reaches downstream.
                val filter = value.expectants.filter {
                    it.action is TeamsDataMechanicAction
                }.map {
                    // The filter above already ensures the action type, so the cast only restates
                    // the wrapper's type parameter and is unchecked.
                    it as ExpectantWrapper<TeamsDataMechanicAction>
                }.firstOrNull()
                collector.emit(filter)
            }
        }
        override suspend fun collect(
            collector: FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?>
        ) {
            flow.collect(TeamDataPartnerFilter(collector))
        }
    }

    private class NotFinishedExpectantFlow(
        private val flow: Flow<ExpectantWrapper<TeamsDataMechanicAction>?>
    ) : Flow<ExpectantWrapper<TeamsDataMechanicAction>?> {
        private class NotFinishedExpectantFilter(
            private val collector: FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?>
        ) : FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?> {
            override suspend fun emit(value: ExpectantWrapper<TeamsDataMechanicAction>?) {
                // A wrapper that is no longer pending is dropped rather than turned into null, so
                // downstream keeps the last pending value; for example pending A, then finished A,
                // then no expectant yields A, then null.
                if (value == null || value.isPending) {
                    collector.emit(value)
                }
            }
        }

        override suspend fun collect(
            collector: FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?>
        ) {
            flow.collect(NotFinishedExpectantFilter(collector))
        }
    }

    private class TeamDataMapFlow(
        private val flow: Flow<ExpectantWrapper<TeamsDataMechanicAction>?>
    ) : Flow<TeamsDataExpectant?> {
        private class TeamDataMapper(
            private val collector: FlowCollector<TeamsDataExpectant?>
        ) : FlowCollector<ExpectantWrapper<TeamsDataMechanicAction>?> {
            override suspend fun emit(value: ExpectantWrapper<TeamsDataMechanicAction>?) {
                // A null wrapper stays null; otherwise the result of mapToExpectant is passed on.
                collector.emit(value?.mapToExpectant())
            }
        }

        override suspend fun collect(
            collector: FlowCollector<TeamsDataExpectant?>
        ) {
            flow.collect(TeamDataMapper(collector))
        }

    }

    override fun observeEvents(): Flow<TeamsDataExpectant?> {
        // Stages run in order: pick the team-data expectant, drop finished ones, convert, then
        // suppress a repeat of an equal value.
        return gameClient
            .observeClientState()
            .let(::TeamDataFlow)
            .let(::NotFinishedExpectantFlow)
            .let(::TeamDataMapFlow)
            .distinctUntilChanged()
    }

    override fun showError(playerId: String) {
        // The incoming id is sent as the partner, paired with the current player's id read from
        // the client's state at call time.
        val partnerId = playerId
        gameClient
            .dispatch(
                PartnerSelectedFromClientAction(
                    playerId = gameClient
                        .state
                        .table
                        .currentPlayer()
                        .playerId,
                    partnerId = partnerId,
                )
            )
    }
}
