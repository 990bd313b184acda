/*
 * Connects the earn-points card scene to the game client: user events such as round start, round
 * end, putting a card and removing a card are dispatched as actions, and observed app or client
 * state is mapped into view-model flows. Two private builders each take the first client expectant
 * of one mechanic type and wrap it with the config's rebound-button flag. The controls flow
 * combines both builders to choose a control mode. Each public flow ends in distinctUntilChanged,
 * so collectors see a value only when it differs from the previous one, and progress calls go to
 * the injected progressContract.
 */
package app.earnpoints.scene

import app.action3.AcceptWinnerCombinationsAction
import app.action3.CardPutAction
import app.action3.DisabledCardAction
import app.action3.ThrowBribeAction
import app.chat.scene.CardScene
import app.chat.scene.ProgressContract
import app.combination.CombinationState
import app.combination.allDefaultTypes
import app.controls.modes.EarnPointsControlsMode
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.player.view.CardsOnTableViewModel
import app.player.view.PickUpBribeExpectantViewModel
import app.player.view.PlayerControlsViewModel
import app.player.view.WinnerCombinationsExpectantViewModel
import app.players.scene.GameEngineSceneContract
import app.round.ClientState
import app.status.isCreated
import app.table.FennelioTable
import app.validation.ValidationMessage
import cards2.CardPayload
import cards2.GameCard
import cards2.ProcessingCard
import app.state.AppState
import game.client.GameClient
import game.expectant.PickUpBribeExpectant
import game.expectant.WinnerCombinationsExpectant
import game.expectant.mapToExpectant
import game.extensions.clientState
import game.extensions.currentPlayer
import game.extensions.clientState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import model.findById
import model.toPlayerIndices

/**
 * Implements CardScene and GameEngineSceneContract itself and forwards every ProgressContract
 * member to the constructor argument through delegation.
 */
class EarnPointsSceneContractImpl(
    override val gameClient: GameClient,
    private val progressContract: ProgressContract
) : CardScene, GameEngineSceneContract, ProgressContract by progressContract {

    override fun onRoundStart() {
        gameClient.dispatch(AcceptWinnerCombinationsAction)
    }

    override fun observeWinnerCombinationsExpectant(): Flow<WinnerCombinationsExpectantViewModel?> {
        return gameClient.observeClientState().map { clientState ->
            clientState.buildWinnerState()
        }.distinctUntilChanged()
    }

    /**
     * States whose scene id is not SCENE_TYPE are filtered out rather than mapped to hidden
     * controls, so while another scene is active this flow emits nothing new and its last value
     * stands.
     */
    override fun observeControlsModeEarnPoints(): Flow<PlayerControlsViewModel> {
        return gameClient.observeAppState().filter { appState ->
            appState.table.sceneInfo.sceneId == SCENE_TYPE
        }.map { appState ->
            when {
                !appState.isCreated -> PlayerControlsViewModel.HiddenControlsViewModel()
                else -> {
                    val clientState = appState.clientState()
                    when {
                        // An inactive scene hides the controls even when matching expectants
                        // exist.
                        !clientState.isSceneActive -> PlayerControlsViewModel.HiddenControlsViewModel()
                        else -> {
                            val tableState = clientState.buildTableState(appState.table)
                            val winnerState = clientState.buildWinnerState()
                            when {
                                // The pick-up-bribe branch is checked first, so it wins when both
                                // expectants qualify. buildTableState sets isAccepted to true
                                // whenever hasAcceptedCombinations is true, so with zero tricks
                                // and any accepted combination this branch is skipped and the
                                // winner branch is tried next.
                                tableState != null && tableState.isEnableCardsReboundButton
                                        && !tableState.expectant.isAccepted
                                        && !tableState.hasAcceptedCombinations
                                -> PlayerControlsViewModel.EarnPointsControlsViewModel(
                                    EarnPointsControlsMode.THROW_BRIBE_CONTROLS,
                                    enabled = true
                                )
                                winnerState != null && winnerState.isEnableCardsReboundButton
                                        && !winnerState.expectant.isAccepted -> PlayerControlsViewModel.EarnPointsControlsViewModel(
                                    mode = EarnPointsControlsMode.ACCEPT_COMBINATION_CONTROLS,
                                    enabled = true
                                )
                                else -> PlayerControlsViewModel.HiddenControlsViewModel()
                            }
                        }
                    }
                }

            }
        }.distinctUntilChanged()
    }

    override fun onRoundEnd() {
        gameClient.dispatch(ThrowBribeAction)
    }

    /**
     * The comparator treats two states as equal when the cards on the table are unchanged and
     * either playerId was not the current player in the older state or the processing card is
     * unchanged. A processing-card change therefore triggers a new emission only for the player
     * whose turn it was.
     */
    override fun observeCardOnTheTableById(playerId: String) = gameClient.observeAppState()
        .distinctUntilChanged { old, new ->
            old.table.cardsOnTable == new.table.cardsOnTable &&
                    (
                            playerId != old.table.currentPlayer().playerId
                                    || old.clientState().processingCard == new.clientState().processingCard
                            )
        }
        .map { appState: AppState ->
            val table = appState.table
            TableSceneContractImpl.getCardOnTable(
                table.players.findById(playerId),
                cardsOnTable = table.cardsOnTable,
                players = table.players.toPlayerIndices(),
                appState.clientState().processingCard
            )
        }
        .distinctUntilChanged()

    override fun onCardPut(card: GameCard, payload: CardPayload?) {
        gameClient.dispatch(CardPutAction(ProcessingCard(card, payload)))
    }

    /**
     * Info messages that are not ValidationMessage become null. distinctUntilChanged runs before
     * filterNotNull, so the sequence A, null, A emits A twice: the null between them breaks the
     * duplicate check.
     */
    override fun observeValidationError() = gameClient.observeClientState()
        .map { clientState ->
            clientState.infoMessage as? ValidationMessage
        }
        .map { validationMessage: ValidationMessage? -> validationMessage?.validationCode }
        .distinctUntilChanged()
        .filterNotNull()

    override fun onCardRemoved(card: GameCard) {
        gameClient.dispatch(DisabledCardAction(card))
    }

    /**
     * The view model is rebuilt only when the table cards, the processing card or the expectant
     * list change, because these are the only inputs read below.
     */
    override fun observeCardsOnTheTable(): Flow<CardsOnTableViewModel> {
        return gameClient.observeAppState().distinctUntilChanged { old, new ->
            old.table.cardsOnTable == new.table.cardsOnTable &&
                    old.clientState().processingCard == new.clientState().processingCard &&
                    old.clientState().expectants == new.clientState().expectants
        }
            .map { appState ->
                val table = appState.table
                val clientState = appState.clientState()
                val cardsOnTable = TableSceneContractImpl.getCardsOnTable(
                    table.currentPlayer().playerId,
                    table.cardsOnTable,
                    players = table.players.toPlayerIndices(),
                    playerCardOnTable = clientState.processingCard
                )
                CardsOnTableViewModel(
                    cardsOnTable,
                    clientState.buildTableState(appState.table)
                )
            }.distinctUntilChanged()
    }

    /**
     * Only the first expectant whose action is a WinnerCombinationsMechanicAction is used. If
     * there is none, the result is null, which hides the winner controls.
     */
    private fun ClientState.buildWinnerState(): WinnerCombinationsExpectantViewModel? {
        return expectants.firstOrNull {
            it.action is WinnerCombinationsMechanicAction
        }?.let {
            WinnerCombinationsExpectantViewModel(
                expectant = it.mapToExpectant() as WinnerCombinationsExpectant,
                isEnableCardsReboundButton = config.enableCardsReboundButton
            )
        }
    }

    /**
     * Picks the first PickUpBribeMechanicAction expectant, returns null if there is none, and
     * otherwise may force the expectant to accepted based on the table's combinations.
     */
    private fun ClientState.buildTableState(table: FennelioTable): PickUpBribeExpectantViewModel? {
        return expectants.firstOrNull {
            it.action is PickUpBribeMechanicAction
        }?.let {
            // hasAcceptedCombinations can only be true while this count is zero. After the first
            // trick it is always false, and the expectant keeps its own isAccepted value.
            val tricksPlayed = table.gameInfo.party.numberOfBribe
            // before the first trick, any accepted combination marks the expectant as accepted
            val hasAcceptedCombinations = tricksPlayed == 0 && table.players.any { player ->
                player.points.combinations.allDefaultTypes
                    .any { it.state == CombinationState.ACCEPTED }
            }
            var expectant = it.mapToExpectant() as PickUpBribeExpectant
            // copy replaces only isAccepted, so the other expectant fields stay as mapped.
            if (hasAcceptedCombinations)
                expectant = expectant.copy(isAccepted = true)
            PickUpBribeExpectantViewModel(
                expectant = expectant,
                isEnableCardsReboundButton = config.enableCardsReboundButton,
                hasAcceptedCombinations = hasAcceptedCombinations
            )
        }
    }

    companion object {
        /**
         * Compared with table.sceneInfo.sceneId in observeControlsModeEarnPoints to decide whether
         * a state belongs to this scene.
         */
        const val SCENE_TYPE = "EARN_POINTS"
    }
}
