package torvenex

import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.filterByType
import app.combination.filterByTypes
import app.party.Party
import card.distribution.CardGenerator
import cards2.GameCard
import config.GameConfig
import fennelio.game.FennelioPlayer
import fennelio.game.filterByGameWinner
import fennelio.game.filterEarnedBiggestPoint
import fennelio.game.filterWonCardLot
import fennelio.game.findOnlyGameCreator
import fennelio.game.findOnlyChoseSuit
import app.logic.GameLogicProvider
import errors.CombinationNotFoundException
import model.getById
import rules.Rules

class DefaultLotResolver(
    private val dealerInteractor: CardGenerator,
    private val gameLogicProvider: GameLogicProvider
) : LotResolver {

    override fun getWhoWonCardsLot(
        players: List<FennelioPlayer>,
        config: GameConfig,
        cardForLot: List<GameCard>?
    ): FennelioPlayer {
        // With no cards given, one card is generated per player, using the player count of
        // config.playersMode.
        val cards = cardForLot ?: dealerInteractor.generateCardsOfCount(config.playersMode.playerCount)
        return gameLogicProvider.getTorveNex(cards, players)
    }

    /**
     * The shuffler takes the lot only under this rule; otherwise the game creator always does.
     */
    override fun getWhoWonCardsByRules(players: List<FennelioPlayer>, rules: Rules): FennelioPlayer = when {
        rules.playerWhoChooseSuitGoFirst -> players.findOnlyChoseSuit()
        else -> players.getById(players.findOnlyGameCreator().playerId)
    }

    /**
     * Throws only when no player won the game, no player won the lot and requireCardsForLot is set.
     */
    @Throws(CombinationNotFoundException::class)
    override fun getWhoWonCardsForParty(
        players: List<FennelioPlayer>,
        party: Party,
        config: GameConfig
    ): FennelioPlayer {
        // A player with a verifying hanging bonus combination takes the lot outright
        var winner = players.firstOrNull { player ->
            player.options.isPartyWinner &&
                    player.points.combinations
                        .filterByType(CombinationState.VERIFYING)
                        .filterByTypes(CombinationType.BONUS_HANGING_BYTE).isNotEmpty()
        }
        // These fallbacks apply only when no player qualified through the bonus combination check
        // above.
        val gameWinners = players.filterByGameWinner()
        if (winner == null) {
            winner = when {
                // With requireCardsForLot off, no lot winner falls back to a card lot among all
                // players.
                gameWinners.isEmpty() -> players.filterWonCardLot().firstOrNull()
                    ?: if (config.options.requireCardsForLot) throw CombinationNotFoundException("Cards for lot are null")
                    else getWhoWonCardsLot(players, config)
                // If none of the game winners earned the biggest points, the game creator takes the
                // lot.
                config.rules.winnerShuffleCards -> (gameWinners
                    .filterEarnedBiggestPoint()
                    .firstOrNull())
                    ?: players.getById(players.findOnlyGameCreator().playerId)
                else -> players.getById(players.findOnlyGameCreator().playerId)
            }
        }
        return winner
    }
}
