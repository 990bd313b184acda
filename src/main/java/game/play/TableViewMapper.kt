/*
 * Builds one player's hand view from the table model and the client-side state. buildPlayerView is
 * the entry point. buildTurnState picks the seat index and the cards to show, which are real cards
 * or stubs for hidden opponents. getPlayableCardsState asks the validator which cards may be
 * played right now, and combinations taken from pending expectants are folded into the hand. The
 * merged hand is sorted by the configured suit order, and each card is flagged as enabled, trump
 * or part of a distribution. The class keeps no mutable state; each call reads only its arguments
 * and the three injected collaborators.
 */
package game.play

import app.combination.Combination
import app.combination.WinnerCombinations
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.RestartGameMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.player.view.CardStateViewModel
import app.player.view.CardViewModel
import app.player.view.ClientReduxConfig
import app.player.view.PlayerCardsViewModel
import app.player.view.PlayerHandViewModel
import app.round.ClientState
import app.sceneinfo.isEarnPointScene
import app.sceneinfo.isPlayerTurnAct
import app.table.FennelioTable
import app.table2.CardOnTable
import cards.CardDeck
import cards2.GameCard
import cards2.SuitOrderComparator
import config.GameConfig
import fennelio.game.FennelioPlayer
import fennelio.game.filterShuffle
import game.expectant.CombinationChoiceExpectant
import game.expectant.ExpectantAction
import game.expectant.ExpectantWrapper
import game.expectant.WinnerCombinationsExpectant
import game.expectant.mapToExpectant
import game.extensions.currentPlayer
import game.extensions.currentPlayer
import app.logic.GameLogicProvider
import game.rules.CardValidator
import scene.mapping.fillWithStubCards
import model.filterById
import model.findById
import model.idPredicateFactory

internal class TableViewMapper(
    private val clientReduxConfig: ClientReduxConfig,
    private val gameLogicProvider: GameLogicProvider,
    private val putCardValidatorInteractor: CardValidator
) {


    /**
     * Branches are tried in order, so the processing-card case wins over the others;
     * includeCardsIfStub matters only in the stub branch.
     */
    private fun getPlayableCards(
        player: FennelioPlayer,
        players: List<FennelioPlayer>,
        includeCardsIfStub: List<GameCard>?,
        playerCardOnTable: GameCard?
    ): List<GameCard> {
        // The current player is resolved from the list and compared by id, so the same player
        // object need not be passed in.
        val isCurrentPlayer = players.currentPlayer().playerId == player.playerId

        return when {

            // While the current player's card is still being processed, it is left out of their
            // hand: the table already shows it (getCardsOnTable) until it lands there.
            isCurrentPlayer && playerCardOnTable != null -> {
                return player.cards.minus(playerCardOnTable)
            }

            player.cards.isEmpty() -> {
                emptyList()
            }

            // Hidden opponents' hands come from fillWithStubCards, built from hand size, seat
            // index and includeCardsIfStub; the real cards are not passed to it.
            !isCurrentPlayer && !clientReduxConfig.areOpponentsCardsOpened -> {
                val index = players.indexOfFirst(idPredicateFactory(player.playerId))
                return fillWithStubCards(player.cards.size, index, null, includeCardsIfStub.orEmpty(), true)
            }

            else -> {
                player.cards
            }
        }
    }

    /**
     * Cards are enabled only when all six conditions hold: game active, scene active, active
     * player ready, earn-points scene, player-turn act, and no card in processing; a null actId
     * counts as not a player turn.
     */
    fun getPlayableCardsState(
        isGameActive: Boolean,
        table: FennelioTable,
        clientState: ClientState
    ): CardStateViewModel {
        val activePlayer = table.currentPlayer()
        val isEarnPoints = table.sceneInfo.sceneId.isEarnPointScene()

        val isPlayerTurn = table.sceneInfo.actId?.isPlayerTurnAct() ?: false
        if (
            isGameActive &&
            clientState.isSceneActive &&
            activePlayer.state.ready &&
            isEarnPoints &&
            isPlayerTurn &&
            clientState.processingCard == null
        ) {
            // Every card of the active player is validated, and a null message means the card is
            // allowed; for example, with hand [x, y, z] and a message returned for y, includeCards
            // becomes [x, z].
            val validCardList = mutableListOf<GameCard>()
            activePlayer.cards.forEach {
                val ruleMessage = putCardValidatorInteractor.validate(
                    it,
                    activePlayer,
                    table
                )
                if (ruleMessage == null) {
                    validCardList.add(it)
                }
            }
            return CardStateViewModel(
                enabled = true,
                includeCards = validCardList
            )
        }
        return CardStateViewModel(
            enabled = false
        )
    }

    /**
     * Only the first combination-choice expectant is examined; if it belongs to another player the
     * result is null, even when a later one would match.
     */
    private fun findPlayerExpectant(
        playerId: String,
        expectants: List<ExpectantWrapper<ExpectantAction>>
    ): CombinationChoiceExpectant? {

        val expectant = expectants
            .filter { it.action is CombinationChoiceMechanicAction }
            .firstOrNull()
            ?.takeIf {
                (it.action as CombinationChoiceMechanicAction).currentTurnPlayerId == playerId
            }

        return expectant?.mapToExpectant() as CombinationChoiceExpectant?
    }

    /**
     * Winner combinations take precedence over a pending combination choice, and neither yields an
     * empty list.
     */
    private fun getCombinationsForPlayer(
        playerId: String,
        cardsOnTable: List<CardOnTable>,
        clientState: ClientState
    ): List<Combination> {
        val winnerCombinations =
            findPutCardExpectant(playerId, clientState.expectants)?.winnerCombinations
                ?.flatMap(WinnerCombinations::combinations)

        val combinations = findPlayerExpectant(playerId, clientState.expectants)?.combinations

        val finalCombinations = winnerCombinations ?: combinations ?: emptyList()

        // The player's card already on the table is stripped from every combination so it is not
        // shown twice; combination [K, Q] with Q played becomes [K].
        val playedCard = cardsOnTable.firstOrNull { it.playerId == playerId }?.card

        return finalCombinations.map { combination->
          combination.copy(
            cards = combination.getCardsOrEmpty().filter { card ->
                card != playedCard
            }
          )
        }
    }

    /**
     * Keeps the hand size unchanged by swapping non-combination cards for combination cards
     * missing from the hand; hand [A, B, C] with combination cards [C, D] becomes [B, C, D].
     */
    private fun mergeCombinationCards(
        cards: List<GameCard>,
        combinationCards: List<GameCard>
    ): List<GameCard> {
        if (combinationCards.isEmpty()) return cards

        val result = cards.toMutableList()
        val combinationCardsToMapOnCards = mutableListOf<GameCard>()
        // Swap cards outside the combinations for combination cards missing from the hand
        for (combinationCard in combinationCards) {
            if (!result.contains(combinationCard)) {
                combinationCardsToMapOnCards.add(combinationCard)
            }
        }
        // Each missing card replaces the first remaining card that is not a combination card; if
        // none is left, that missing card is not added.
        for (combinationCardToMap in combinationCardsToMapOnCards) {
            for (cardIterator in result.iterator()) {
                if (!cardIterator.let(combinationCards::contains)) {
                    result.remove(cardIterator)
                    result.add(combinationCardToMap)
                    break
                }
            }
        }

        return result
    }

    fun buildPlayerView(
        playerId: String,
        isGameActive: Boolean,
        table: FennelioTable,
        clientState: ClientState
    ): PlayerHandViewModel {
        val player = table.players.findById(playerId)
        val currentPlayerState  = buildTurnState(
            player,
            table,
            clientState
        )

        val playedCardsState = getPlayableCardsState(
            isGameActive,
            table,
            clientState
        )


        // Distribution flags apply only while the scene is inactive: all cards in TRADE, but only
        // the first six of the unsorted turn-state list in EARN_POINTS.
        val tradedCards = if (clientState.isSceneInactive) when (table.sceneInfo.sceneId) {
            "TRADE" -> currentPlayerState.cards
            "EARN_POINTS" -> currentPlayerState.cards.take(6).toList()
            else -> emptyList()
        } else {
            emptyList()
        }

        val combinations = getCombinationsForPlayer(playerId, table.cardsOnTable, clientState)

        val combinationCards = combinations.map { combination ->
            combination.cards ?: emptyList()
        }.flatten()

        // cardsLeft is null after a restart and is shown as 0.
        return PlayerHandViewModel(
            playerId = playerId,
            cardsLeft = currentPlayerState.cardsLeft ?: 0,
            cards = mergeCombinationCards(currentPlayerState.cards, combinationCards).sortedWith(
                SuitOrderComparator(clientState.config.sortedSuits)
            ).map { card ->
                CardViewModel(
                    card = card,
                    enabled = playedCardsState.containsCard(card),
                    isTrump = table.cardDeck?.trumpCard == card,
                    distribution = card in tradedCards
                )
            },
            combinations = combinations
        )
    }

    /**
     * Yields the trump card only during distribution, when filterShuffle finds players, and only
     * for the game creator chosen by the logic provider; everyone else gets an empty list.
     */
    private fun getDealtCards(
        player: FennelioPlayer,
        distribution: Boolean,
        players: List<FennelioPlayer>,
        config: GameConfig,
        cardDeck: CardDeck
    ): List<GameCard> {
        return if (distribution && players.filterShuffle().isNotEmpty()) {
            if (player.playerId == gameLogicProvider.findGameCreator(players, config)?.playerId) {
                listOf(cardDeck.trumpCard)
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }
    }

    fun buildTurnState(
        player: FennelioPlayer,
        table: FennelioTable,
        clientState: ClientState
    ): PlayerCardsViewModel {
        // The seat index is the position in table.players and is passed on to the stub builder.
        val index = table.players.indexOfFirst(idPredicateFactory(player.playerId))
        val restartExpectant = clientState.expectants.filter {
            it.action is RestartGameMechanicAction
        }.firstOrNull()

        // A pending restart clears the hand and returns before requireCardDeck is reached, so this
        // path never needs a deck.
        if (restartExpectant != null) {
            return PlayerCardsViewModel(
                index,
                emptyList(),
                false,
                null
            )
        }
        // Distribution is taken to be in progress whenever the scene is inactive.
        val distribution = clientState.isSceneInactive
        val cardDeck = table.requireCardDeck()
        // The card being processed is removed from the current player's shown hand by
        // getPlayableCards.
        val playerCardOnTable = clientState.processingCard?.gameCard

        val dealtCards = getDealtCards(
            player,
            distribution,
            table.players,
            table.config,
            cardDeck
        )

        return PlayerCardsViewModel(
            index = index,
            cards = getPlayableCards(
                player,
                table.players,
                dealtCards,
                playerCardOnTable
            ),
            distribution = distribution,
            cardsLeft = cardDeck.cardCount
        )
    }

    /**
     * Returns the first winner-combinations expectant narrowed to this player's entries, so the
     * mapped expectant carries no other player's combinations.
     */
    private fun findPutCardExpectant(
        playerId: String,
        expectants: List<ExpectantWrapper<ExpectantAction>>,
    ): WinnerCombinationsExpectant? {
        val foundExpectant = expectants.filter { it.action is WinnerCombinationsMechanicAction }
            .firstOrNull()
            ?.let {

                val playerExpectant =
                    (it.action as WinnerCombinationsMechanicAction).winnerCombinations.filterById(
                        playerId
                    )

                // An empty filtered list means this player has no winner combinations, so no
                // expectant is returned.
                if (playerExpectant.isEmpty()) return@let null

                it.copy(
                    action = (it.action as WinnerCombinationsMechanicAction).copy(
                        winnerCombinations = playerExpectant
                    )
                )
            }

        return foundExpectant?.mapToExpectant() as WinnerCombinationsExpectant?

    }
}
