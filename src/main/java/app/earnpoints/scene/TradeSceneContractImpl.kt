/*
 * Connects the table's trade stage to the client. Two commands dispatch the current player's suit
 * choice as a SuitChoiceFromClientAction through the shared GameClient. Two observers build view
 * models from the client's AppState stream, using small Flow wrappers whose collectors filter or
 * map each state as it arrives. Each observer ends in distinctUntilChanged. All state is read at
 * call time, so the commands act on whoever is the current player when they are invoked.
 */
package app.earnpoints.scene

import app.action.SuitChoiceFromClientAction
import app.action3.InfoMessageAction
import app.chat.scene.TradeSceneContract
import app.controls.modes.SelectSuitControlsMode
import app.mechanics.TrumpMechanicAction
import app.player.view.PlayerControlsViewModel
import app.player.view.PlayerControlsViewModel.HiddenControlsViewModel
import app.player.view.PlayerControlsViewModel.TradeControlsViewModel
import app.player.view.TrumpExpectantViewModel
import app.players.scene.GameEngineSceneContract
import app.status.isCreated
import app.validation.ValidationCode
import cards2.Suit
import game.client.GameClient
import game.expectant.mapToExpectant
import game.extensions.currentPlayer
import game.extensions.clientState
import game.messages.MessageFactory
import playeroptions.PlayerOptions.RoundNumber.CIRCLE_NOT_STARTED
import playeroptions.PlayerOptions.RoundNumber.FIRST_CIRCLE_PASSED
import playeroptions.PlayerOptions.RoundNumber.SECOND_CIRCLE_PASSED
import app.state.AppState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class TradeSceneContractImpl(override val gameClient: GameClient, private val messageFactory: MessageFactory) :
    TradeSceneContract, GameEngineSceneContract {
    override fun selectTrade(suit: Suit?) {
        // A null suit falls back to the trump card's suit, so the dispatched action always carries
        // a suit; this line requires the table to have a card deck.
        val selectedSuit = suit ?: gameClient.state.table.requireCardDeck().trumpCard.suit

        val currentPlayerState = gameClient.state.table.currentPlayer()
        val playerId = currentPlayerState.playerId
        gameClient.dispatch(SuitChoiceFromClientAction(playerId, suit = selectedSuit))
    }

    override fun confirmTrade() {
        val table = gameClient.state.table
        val options = table.currentPlayer().options
        // Confirmation is refused only when all three conditions hold: the current player has
        // isShuffleCards set, has passed the first circle, and the rules do not allow playing
        // without liabilities.
        if (options.isShuffleCards && options.isFirstCirclePassed() && !table.config.rules.playWithoutLiabilities) {
            // dispatch returns Unit, so returning it ends the method before the suit-less choice
            // below is sent.
            return gameClient.dispatch(
                InfoMessageAction(
                    messageFactory.createValidationMessage(ValidationCode.SUIT_VALIDATION_NEED_TO_PLAY)
                )
            )
        }
        val playerId = gameClient.state.table.currentPlayer().playerId
        gameClient.dispatch(SuitChoiceFromClientAction(playerId, suit = null))
    }

    /**
     * distinctUntilChanged drops consecutive equal view models, so state updates that do not touch
     * players or trump expectants are not re-emitted.
     */
    override fun observeTrumpSelectedExpectant(): Flow<TrumpExpectantViewModel?> =
        TrumpSelectedFlow(gameClient.observeAppState()).distinctUntilChanged()

    override fun observeControlsModeTrade(): Flow<PlayerControlsViewModel> =
        ControlsModeMapFlow(ControlsModeFlow(gameClient.observeAppState())).distinctUntilChanged()

    private class ControlsModeFlow(private val flow: Flow<AppState>) : Flow<AppState> {
        override suspend fun collect(collector: FlowCollector<AppState>) {
            flow.collect(ControlsModeFilterCollector(collector))
        }
    }

    // Passes on only the states in which the table is in its trade stage.
    private class ControlsModeFilterCollector(val collector: FlowCollector<AppState>) : FlowCollector<AppState> {
        override suspend fun emit(value: AppState) {
            if (value.table.hasCardDeck() && value.table.sceneInfo.sceneId == "TRADE") {
                collector.emit(value)
            }
        }
    }

    private class ControlsModeMapFlow(private val flow: Flow<AppState>) : Flow<PlayerControlsViewModel> {
        override suspend fun collect(collector: FlowCollector<PlayerControlsViewModel>) {
            flow.collect(ControlsModeMapCollector(collector))
        }
    }

    private class ControlsModeMapCollector(val collector: FlowCollector<PlayerControlsViewModel>) :
        FlowCollector<AppState> {
        override suspend fun emit(value: AppState) {
            collector.emit(
                when {
                    // A state that is not created hides the controls before any currentPlayer
                    // lookup is attempted.
                    !value.isCreated -> {
                        HiddenControlsViewModel()
                    }
                    // Controls show only when it is this player's turn, the client's scene is
                    // active and the act is PLAYER_TURN. Otherwise they are hidden.
                    value.table.currentPlayer().run { state.isInProgress() && value.clientState().isSceneActive && value.table.sceneInfo.actId == "PLAYER_TURN" } -> {
                        val options = value.table.currentPlayer().options
                        // CIRCLE_NOT_STARTED yields first-circle controls and FIRST_CIRCLE_PASSED
                        // yields second-circle controls, both enabled and offering the trump
                        // card's suit; after the second circle the controls are hidden.
                        when (options.numberOfCircle) {
                            FIRST_CIRCLE_PASSED -> TradeControlsViewModel(
                                SelectSuitControlsMode.SECOND_CIRCLE_CONTROLS,
                                value.table.requireCardDeck().trumpCard.suit,
                                enabled = true
                            )

                            CIRCLE_NOT_STARTED -> TradeControlsViewModel(
                                SelectSuitControlsMode.FIRST_CIRCLE_CONTROLS,
                                value.table.requireCardDeck().trumpCard.suit,
                                enabled = true
                            )

                            SECOND_CIRCLE_PASSED -> HiddenControlsViewModel()
                        }
                    }
                    else -> {
                        HiddenControlsViewModel()
                    }
                }
            )
        }
    }

    private class TrumpSelectedFlow(private val flow: Flow<AppState>) : Flow<TrumpExpectantViewModel?> {
        override suspend fun collect(collector: FlowCollector<TrumpExpectantViewModel?>) {
            flow.collect(TrumpSelectedCollector(collector))
        }
    }

    private class TrumpSelectedCollector(val collector: FlowCollector<TrumpExpectantViewModel?>) :
        FlowCollector<AppState> {
        override suspend fun emit(value: AppState) {
            collector.emit(
                value.table.players.filterNot { it.options.isShuffleCards }.firstOrNull()?.options?.isFirstCirclePassed()
                    ?.let { isFirstCirclePassed ->
                        value.clientState().expectants
                            .filter {
                                // Only the first expectant whose action is a TrumpMechanicAction
                                // is shown; if there is none, null is emitted even when the flag
                                // was found.
                                it.action is TrumpMechanicAction
                            }
                            .firstOrNull()
                            ?.let { expectant ->
                                TrumpExpectantViewModel(
                                    expectant.mapToExpectant(),
                                    isFirstCirclePassed
                                )
                            }
                    }
            )
        }
    }
}
