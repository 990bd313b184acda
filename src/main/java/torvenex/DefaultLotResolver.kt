package torvenex

import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.CombinationUtils
import app.combination.defaultTypesFilter
import app.party.Party
import card.distribution.CardGenerator
import cards2.GameCard
import config.GameConfig
import fennelio.game.FennelioPlayer
import fennelio.game.filterLeft
import fennelio.game.filterLoaded
import fennelio.game.filterTurned
import fennelio.game.findOnlyGameCreator
import fennelio.game.findOnlyShuffle
import ek.D0
import ek.c0
import errors.CombinationNotFoundException
import gamelogic.GameLogicProvider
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
        val cards = cardForLot ?: dealerInteractor.generateCardsOfCount(config.playersMode.playersCount)
        return gameLogicProvider.getTorveNex(cards, players)
    }

    /**
     * The shuffler takes the lot only under this rule; otherwise the game creator always does.
     */
    override fun getWhoWonCardsByRules(players: List<FennelioPlayer>, rules: Rules): FennelioPlayer = when {
        rules.shufflerWinsLot -> findOnlyShuffle(players)
        else -> players.getById(players.findOnlyGameCreator().id)
    }

    /**
     * Throws only when no player has left, D0 yields null and requireCardsForLot is set.
     */
    @Throws(CombinationNotFoundException::class)
    override fun getWhoWonCardsForParty(
        players: List<FennelioPlayer>,
        party: Party,
        config: GameConfig
    ): FennelioPlayer {
        // A player with a verifying hanging bonus combination takes the lot outright
        var winner = players.firstOrNull { player ->
            player.options.isBonusEnabled &&
                    CombinationUtils.filterByRemained(
                        player.points.combinations,
                        CombinationState.VERIFYING
                    ).defaultTypesFilter(CombinationType.BONUS_HANGING_BYTE).isNotEmpty()
        }
        // These fallbacks apply only when no player qualified through the bonus combination check
        // above.
        val leftPlayers = filterLeft(players)
        if (winner == null) {
            winner = when {
                // With requireCardsForLot off, a null D0 result falls back to a card lot among all
                // players.
                leftPlayers.isEmpty() -> D0(players.filterTurned())
                    ?: if (config.options.requireCardsForLot) throw CombinationNotFoundException("Cards for lot are null")
                    else getWhoWonCardsLot(players, config)
                // If c0 finds nothing among the left players, the game creator takes the lot.
                config.rules.loadedPlayerWinsLot -> (leftPlayers
                    .filterLoaded()
                    .c0())
                    ?: players.getById(players.findOnlyGameCreator().id)
                else -> players.getById(players.findOnlyGameCreator().id)
            }
        }
        return winner
    }
}
