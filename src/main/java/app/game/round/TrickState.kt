/*
 * Snapshot of one trick: the current player, released cards, cards on the table and all players.
 * Derived values are lazy, so each is computed once on first read.
 */
package app.game.round

import app.table2.CardOnTable
import app.teams.PlayerTeams
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import app.table2.CardOnTable.Companion.findLowestPosition
import errors.CombinationNotFoundException
import model.findById
import table.combinations.CombinationCheckerProvider

/**
 * Represents the state of a single trick
 */
class TrickState(
    private val teamsLogicProvider: PlayerTeams,
    val combinationCheckerProvider: CombinationCheckerProvider,
    val currentPlayerId: String,
    val releasedCards: List<GameCard>,
    val cardsOnTheTable: List<CardOnTable>,
    val players: List<FennelioPlayer>,
    config: GameConfig,
    trump: Suit,
    playerCards: List<GameCard>
) : TrickBase(
    config = config,
    trump = trump,
    playerCards = playerCards,
) {
    /**
     * Only four-player team mode looks up a partner; other modes give null, which also makes
     * partnerCard null.
     */
    val partner by lazy { if (config.playersMode.isFourPlayersByTeam()) teamsLogicProvider.partnerOf(currentPlayerId, players) else null }
    /**
     * Null when the partner has not played yet, or when more than one table card carries their id.
     */
    val partnerCard by lazy { partner?.let { player -> cardsOnTheTable.singleOrNull {
        it.playerId == player.playerId }?.card } }
    val currentPlayer by lazy { players.findById(currentPlayerId) }
    val firstCardOnTable by lazy { cardsOnTheTable.findLowestPosition() }
    // Only set when the next card played completes the round of the table
    val pendingCard: CardOnTable? by lazy {
        // With four players and three cards down, 4 equals 3 + 1, so the last card in the list is
        // returned.
        if (config.playersMode.playerCount == cardsOnTheTable.size + 1) {
            cardsOnTheTable.lastOrNull()
        } else {
            null
        }
    }

    /**
     * Same lookup as firstCardOnTable, but redone on each call, and it throws instead of returning
     * null.
     */
    fun getTrumpFromFirstCard() : Suit {
        val cardOnTable = cardsOnTheTable.findLowestPosition()
        if (cardOnTable != null) {
            return cardOnTable.card.suit
        }
        // Throws rather than returning null when findLowestPosition finds no card on the table.
        throw CombinationNotFoundException("Can't create first card from table")
    }
}
