/*
 * Turns the game client's state streams into view models for the table scene: the trump display,
 * playable-card state, the combination prompt, deck snapshots, player hands and table readiness.
 * Each observe method maps a client flow and ends with distinctUntilChanged, so collectors get a
 * model only when it differs from the last one, while currentTable builds a deck model once from
 * the current state. Progress behaviour is delegated entirely to the injected ProgressContract.
 * The companion builds on-table card view models and merges the current player's processing card
 * with the cards already on the table.
 */
package app.earnpoints.scene

import app.action3.AnnouncedCombinationAction
import app.chat.scene.ProgressContract
import app.chat.scene.TableSceneContract
import app.mechanics.CombinationChoiceMechanicAction
import app.players.scene.GameEngineSceneContract
import app.player.view.CardDeckViewModel
import app.player.view.CardOnTableViewModel
import app.player.view.CardStateViewModel
import app.player.view.CombinationsViewModel
import app.player.view.PlayerHandViewModel
import app.player.view.TrumpViewModel
import app.player.view.toTableCardViewModel
import app.round.ClientState
import app.status.isCreated
import app.table.FennelioTable
import app.table2.CardOnTable
import cards2.ProcessingCard
import fennelio.game.FennelioPlayer
import game.client.GameClient
import game.expectant.CombinationChoiceExpectant
import game.expectant.ExpectantWrapper
import game.expectant.mapToExpectant
import game.extensions.currentPlayer
import game.extensions.clientState
import game.play.TableViewMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import model.PlayerIndex
import model.idPredicateFactory
import model.indexOfById

internal class TableSceneContractImpl(
    override val gameClient: GameClient,
    progressContract: ProgressContract,
    private val playerHandSelector: TableViewMapper
) : TableSceneContract, GameEngineSceneContract, ProgressContract by progressContract {
    override fun observeTable(): Flow<TrumpViewModel> {
        return gameClient.observeAppState()
            .filter { it.table.hasCardDeck() }
            .map {
                val gameInfo = it.table.gameInfo
                val trumpSuit = gameInfo.party.trump
                // requireCardDeck is reached only after the hasCardDeck filter above, so states
                // without a deck never get here.
                val suit = it.table.requireCardDeck().trumpCard.suit
                // Until the party has a trump, the deck's trump card suit is shown unselected;
                // once party.trump is set, that suit is shown as selected, even if it differs from
                // the deck card.
                if (trumpSuit == null) {
                    TrumpViewModel(suit = suit, isSelected = false)
                } else {
                    TrumpViewModel(suit = trumpSuit, isSelected = true)
                }
            }
            .distinctUntilChanged()
    }

    override fun observeTableEvents(): Flow<CardStateViewModel> {
        return gameClient.observeAppState()
            .map {
                playerHandSelector.getPlayableCardsState(it.isCreated, it.table, it.clientState())
            }
            .distinctUntilChanged()
    }

    /**
     * Emits the first expectant whose action is a combination choice, or null when there is none.
     * Non-pending expectants are filtered out, so the last emitted value stays in place until the
     * choice becomes pending or disappears.
     */
    override fun observeTableMessages(): Flow<CombinationChoiceExpectant?> {
        return gameClient.observeClientState()
            .map { clientState ->
                clientState.expectants
                    .filter { it.action is CombinationChoiceMechanicAction }
                    .map { it as ExpectantWrapper<CombinationChoiceMechanicAction> }
                    .firstOrNull()
            }
            .filter { it == null || it.isPending }
            .map { action ->
                action?.mapToExpectant<CombinationChoiceExpectant>()
            }
            .distinctUntilChanged()
    }

    override fun currentTable(): CardDeckViewModel {
        val state = gameClient.state
        return state.table.toTableState(state.clientState())
    }

    /**
     * Visibility is sent as acceptance of the announced combination; nothing is stored locally.
     */
    override fun setTableVisible(visible: Boolean) {
        gameClient.dispatch(AnnouncedCombinationAction(isAccepted = visible))
    }

    override fun observeTableLayout(): Flow<CombinationsViewModel?> {
        return gameClient.observeClientState().map { it.combinations }
            .map { combinations ->
                combinations?.let { CombinationsViewModel(it.combinations) }
            }.waitUntilSceneActivated()
            .distinctUntilChanged()
    }

    override fun observePlayerHand(playerId: String): Flow<PlayerHandViewModel> {
        return gameClient.observeAppState()
            .filter { it.table.hasCardDeck() }
            .map {
                playerHandSelector.buildPlayerView(playerId, it.isCreated, it.table, it.clientState())
            }
            .distinctUntilChanged()
    }

    /**
     * The table counts as ready once its state holds at least one bribe.
     */
    override fun observeTableReady(): Flow<Boolean> =
        gameClient.observeTableState().map { it.bribes.isNotEmpty() }.distinctUntilChanged()

    override fun observeTableSnapshot(): Flow<CardDeckViewModel> {
        return gameClient.observeAppState()
            .map { it.table.toTableState(it.clientState()) }
            .distinctUntilChanged()
    }

    /**
     * A table without a deck gives size 0 and null trump and freza cards.
     */
    private fun FennelioTable.toTableState(clientState: ClientState): CardDeckViewModel {
        val cardDeck = cardDeck
        return CardDeckViewModel(
            size = cardDeck?.cardCount ?: 0,
            trumpCard = cardDeck?.trumpCard,
            frezaCard = cardDeck?.frezaCard,
            distributed = isDistributed(clientState)
        )
    }

    /**
     * Scene ids other than the listed ones, including TRADE, count as not distributed. EARN_POINTS
     * depends on whether the client reports the scene as active.
     */
    private fun FennelioTable.isDistributed(clientState: ClientState): Boolean {
        return when (sceneInfo.sceneId) {
            "CHOOSE_PARTNER", "CALC_POINTS", "WAITING" -> true
            "EARN_POINTS" -> clientState.isSceneActive
            "TRADE" -> false
            else -> false
        }
    }

    companion object TableCardsMapper {

        fun getCardOnTable(
            player: FennelioPlayer,
            cardsOnTable: List<CardOnTable>,
            players: List<PlayerIndex>,
            playerCardOnTable: ProcessingCard?,
        ): CardOnTableViewModel? {
            val playerId = player.playerId
            // singleOrNull gives null both when no card matches and when more than one does.
            val cardOnTable = cardsOnTable.singleOrNull(idPredicateFactory(playerId))
            val gameCard = playerCardOnTable?.gameCard
            // A processing card is used only for the current player. The check throws
            // IllegalStateException if that player also already has a card on the table.
            return if (playerId == players.currentPlayer().playerId && gameCard != null) {
                check(cardOnTable == null) {
                    "Can't have both, cardOnTable and clientPayload with processing card"
                }
                // The synthetic card takes the next free position, so with two cards on the table
                // it gets position 2.
                CardOnTable(
                    playerId = playerId,
                    position = cardsOnTable.size,
                    card = gameCard
                ).toTableCardViewModel(
                    index = players.indexOfById(playerId),
                    cardPayload = playerCardOnTable!!.payload
                )
            } else {
                // For other players, or when there is no processing card, only the player's table
                // card is mapped, if there is one.
                cardOnTable?.toTableCardViewModel(players.indexOfById(playerId))
            }
        }

        // Appends the current player's processing card when it is not on the table yet
        fun getCardsOnTable(
            currentPlayerId: String,
            cardsOnTable: List<CardOnTable>,
            players: List<PlayerIndex>,
            playerCardOnTable: ProcessingCard?,
        ): List<CardOnTableViewModel> {
            val gameCard = playerCardOnTable?.gameCard
            // Unlike getCardOnTable, nothing throws here. If the current player already has a card
            // on the table, the processing card is ignored. With three cards present, the appended
            // card gets position 3.
            return if (gameCard != null && cardsOnTable.none { it.playerId == currentPlayerId }) {
                cardsOnTable +
                        (CardOnTable(
                            playerId = currentPlayerId,
                            position = cardsOnTable.size,
                            card = gameCard
                        ))
            } else {
                cardsOnTable
            }.map {
                // Each card's index comes from its owner's position in players, not from its table
                // position.
                it.toTableCardViewModel(players.indexOfById(it.playerId))
            }
        }
    }
}
