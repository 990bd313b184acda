/*
 * Applies card plays and bribe pickups to AppState, returning copies with a new savedTable.
 * reducePlayCard appends the played card to cardsOnTable at the next position, removes it from the
 * player's cards, updates what is known about the player's missing suits, and moves announced
 * combinations to VERIFYING. reducePickBribe appends the cards on the table as one Bribe and
 * clears the table. It credits the taker with those cards and sets isGotBribe on every player. It
 * also adds the last-bribe bonus and the bella verification, both through
 * CombinationsMechanicReducer. The pickup reads cardsOnTable, so reducePlayCard must have run for
 * each card of the bribe first.
 */
package app.earnpoints2

import app.combination.Combination
import app.combination.CombinationDetails
import app.combination.CombinationFactory
import app.combination.CombinationModel
import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.PlayerCombinations
import app.combination.filterByType
import app.combination.byIdFilterFactory
import table.combinations.RoundCombinationsProvider
import app.combination.collectingTypes
import config.GameConfig
import card.distribution.CardCollectionEditor
import errors.CombinationNotFoundException
import app.mechanics.PickUpBribeMechanicAction
import app.mechanics.PutCardMechanicAction
import app.party.Party
import app.state.AppState
import app.table.FennelioTable
import app.table2.CardOnTable
import app.table2.CardOnTable.Companion.findLowestPosition
import cards.Bribe
import cards2.GameCard
import cards2.Suit
import fennelio.game.FennelioPlayer
import game.hand.PlayerHand
import logging.Logger
import model.idPredicateFactory
import model.findById
import util.replaceWhere

/**
 * EarnPoints - reducerMapped more precisely subReducerMapped action to state
 */
class EarnPointsMechanicReducer(
    private val combinationsMechanicReducer: CombinationsMechanicReducer,
    private val combinationsFactory: CombinationFactory,
    private val combinationsInteractor: RoundCombinationsProvider,
    private val dealerReducer: CardCollectionEditor,
    private val logger: Logger,
) {

    /**
     * Input player action - player put [action.card] on the stack
     */
    fun reducePlayCard(
        state: AppState,
        action: PutCardMechanicAction,
    ): AppState {
        val table = state.table
        val player: FennelioPlayer = table.players.findById(action.currentTurnPlayerId)

        val cardsOnTable: List<CardOnTable> = table.cardsOnTable
        // position is the 0-based play order within the current bribe. The leading card gets 0.
        val updatedCardsOnTable = cardsOnTable + CardOnTable(
            playerId = action.currentTurnPlayerId,
            position = cardsOnTable.size,
            card = action.card
        )
        // The player update receives the list that already contains the new card; getSuitIndicator
        // depends on that when it reads the last element and checks the size.
        return state.copy(
            savedTable = table.copy(
                players = table.players.replaceWhere(
                    updatePlayerAfterCard(
                        player = player,
                        table = table,
                        card = action.card,
                        cardsOnTheTable = updatedCardsOnTable,
                        combinations = action.combinations
                    ),
                    idPredicateFactory(player.playerId)
                ), cardsOnTable = updatedCardsOnTable
            )
        )
    }

    /**
     * Announced combinations become VERIFYING, already ignored ones become NOT_ACCEPTED
     */
    private fun updatePlayerAfterCard(
        player: FennelioPlayer,
        table: FennelioTable,
        card: GameCard,
        cardsOnTheTable: List<CardOnTable>, combinations: List<Combination>?
    ): FennelioPlayer {
        // A null list of combinations counts as none, so no combination moves to VERIFYING.
        val updatedCanCollectCombinations = (combinations ?: emptyList())
        // These are the existing entries that filterByType selects for NOT_VERIFIED among those
        // returned by collectingTypes.
        val alreadyIgnoredCombination: List<CombinationDetails> = player
            .points
            .combinations
            .collectingTypes
            .filterByType(*arrayOf(CombinationState.NOT_VERIFIED))

        // The first matching branch wins, so a combination that is both announced now and in the
        // ignored list becomes VERIFYING. Unmatched entries keep their state.
        val combinationsWithState: List<CombinationDetails> = player.points.combinations.map { details ->
            when {
                updatedCanCollectCombinations.any(byIdFilterFactory(details.id)) ->
                    details.copy(state = CombinationState.VERIFYING)

                alreadyIgnoredCombination.any(byIdFilterFactory(details.id)) ->
                    details.copy(state = CombinationState.NOT_ACCEPTED)

                else -> details
            }
        }
        // The played card leaves the hand here, which makes an empty cards list at pickup time
        // mean the round's last bribe.
        return player.copy(
            cards = dealerReducer.removeCard(cards = player.cards, cardToRemove = card),
            hand = getSuitIndicator(
                player = player, cardsOnTheTable, trump = table.gameInfo.party.requireTrump()
            ),
            points = player.points.copy(combinations = combinationsWithState)
        )
    }

    /**
     * Case: You pick up bribe and add this bribe to
     * [Table.bribes] - all users got Bribe - yet
     * the player who got the bribe adds its cards to the earned cards
     */
    fun reducePickBribe(
        state: AppState,
        action: PickUpBribeMechanicAction
    ): AppState {
        val table = state.table
        val players = table.players
        // A null result means no player gets a bella verification in this pickup.
        val bellaCombination: PlayerCombinations? = combinationsInteractor
            .findFirstBellaPlayer(players)

        val cardsOnTable = table.cardsOnTable
        val config = table.config

        // This check only logs. Example: counts [3, 3, 2] give distinct [3, 2], so it warns. An
        // empty player list gives no distinct values and also warns.
        val playersWithCards = players.map { it.playerId to it.cards }
        (playersWithCards.map { it.second.size })
            .distinct()
            .also {
                if (it.size != 1) {
                    logger.warn(
                        tag = "Validation",
                        message = "EarnPointsMechanicReducer.onPickBribe: Some of players have different cards count: $playersWithCards"
                    )
                }
            }

        // The bribe is built from the cards before the table is cleared.
        val updatedBribes = appendBribe(table.bribes, cardsOnTable)
        val clearCardOnTheTable = emptyList<CardOnTable>()
        // Every player is updated against the same original players list and bella result, so the
        // order of the updates does not matter.
        val updatedPlayers: List<FennelioPlayer> = players.map {
            updatePlayerAfterBribe(
                player = it,
                whoGotBribePlayerId = action.whoGotBribePlayerId,
                cardsOnTheTable = cardsOnTable,
                bellaCombination,
                players,
                config
            )
        }

        // The bribe number is taken from the action as given, not counted from the bribes list.
        return state.copy(
            savedTable = table.copy(
                players = updatedPlayers,
                cardsOnTable = clearCardOnTheTable,
                bribes = updatedBribes,
                gameInfo = table.gameInfo.copy(
                    party = table.gameInfo.party.withBribeNumber(action.numberOfBribe)
                )
            )
        )
    }

    // region Helpers

    /**
     * If the last card doesn't follow the first card's suit, the player has no cards of that suit
     */
    private fun getSuitIndicator(
        player: FennelioPlayer,
        cardsOnTheTable: List<CardOnTable>,
        trump: Suit
    ): PlayerHand {
        // A single card means this player led the bribe, so there was no suit to follow.
        if (cardsOnTheTable.size == 1) {
            return player.hand
        }
        val first = cardsOnTheTable.findLowestPosition()
            ?: throw CombinationNotFoundException("First card can't be empty")
        // reducePlayCard appends the new card at the end, so this is the card just played.
        val last = cardsOnTheTable[cardsOnTheTable.size - 1].card
        return if (first.card.suit == last.suit) {
            player.hand
        } else {
            // hasNoTrump becomes true when the led suit is trump. Otherwise the known value is
            // kept.
            val hasNoTrump = player.hand.hasNoTrump || first.card.suit == trump

            // Example: hearts led and a club played marks hasNoHeart; if hearts is also trump,
            // hasNoTrump is set too.
            when (first.card.suit) {
                Suit.DIAMOND -> player.hand.copy(hasNoTrump = hasNoTrump, hasNoDiamond = true)
                Suit.SPADE -> player.hand.copy(hasNoTrump = hasNoTrump, hasNoSpade = true)
                Suit.HEART -> player.hand.copy(hasNoTrump = hasNoTrump, hasNoHeart = true)
                Suit.CLUB -> player.hand.copy(hasNoTrump = hasNoTrump, hasNoClub = true)
            }
        }
    }

    private fun updatePlayerAfterBribe(
        player: FennelioPlayer,
        whoGotBribePlayerId: String,
        cardsOnTheTable: List<CardOnTable>,
        bellaCombination: PlayerCombinations?,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): FennelioPlayer {
        val isGotBribe = player.playerId == whoGotBribePlayerId
        // Only the taker of the bribe that empties the hands gets the last-bribe bonus; players
        // with empty hands who did not take it get nothing.
        val isFirstAfterMove = player.cards.isEmpty() && isGotBribe
        val isBella = bellaCombination != null && bellaCombination.playerId == player.playerId

        // listOfNotNull drops the branches that produced nothing, so this list holds zero, one or
        // two combinations.
        val combination = listOfNotNull(
            when {
                isFirstAfterMove -> combinationsFactory.createWithState(
                    type = CombinationType.BONUS_LAST_BRIBE,
                    state = CombinationState.ACCEPTED,
                    point = CombinationModel.getCombinationPoints(
                        CombinationType.BONUS_LAST_BRIBE, config
                    )
                )

                else -> null
            },
            when {
                isBella -> combinationsMechanicReducer.verifyCombination(
                    whoGotBribePlayerId,
                    requireNotNull(bellaCombination),
                    players,
                    config
                )

                else -> null
            }
        )

        // isGotBribe is rewritten for every player, so only the current taker keeps true.
        return player.copy(
            options = player.options.copy(isGotBribe = isGotBribe),
            points = player.points.copy(
                combinations = when {
                    // With nothing new the list is kept as is; otherwise entries with matching ids
                    // are replaced by the new ones.
                    combination.isNotEmpty() -> combinationsMechanicReducer.mergeCombinationsOrDefault(
                        player = player,
                        combinations = combination
                    )
                    else                     -> player.points.combinations
                },
                earnedCards = getPlayerCardsAfterBribe(
                    player = player,
                    isGotBribe = isGotBribe,
                    cardsOnTheTable = cardsOnTheTable
                )
            )
        )
    }

    /**
     * Player get a bribe or put a card on a bribe
     */
    private fun getPlayerCardsAfterBribe(
        player: FennelioPlayer,
        isGotBribe: Boolean,
        cardsOnTheTable: List<CardOnTable>
    ): List<GameCard> {
        return when {
            // The taker earns every card on the table, including their own.
            isGotBribe -> player.points.earnedCards +
                    cardsOnTheTable.map(CardOnTable::card)

            else -> player.points.earnedCards
        }
    }

    private fun Party.withBribeNumber(numberOfBribe: Int): Party {
        return copy(numberOfBribe = numberOfBribe)
    }

    /**
     * The new bribe goes at the end, so the list stays in pickup order.
     */
    private fun appendBribe(
        bribes: List<Bribe>,
        cardsOnTable: List<CardOnTable>
    ): List<Bribe> = bribes + Bribe(cardsOnTable)
    // endregion
}
