/*
 * Chooses a bot's suit during trading and its card during play. For each, it asks the RuleProvider
 * for a list of candidates built from a snapshot of the game, then takes one entry at an index
 * derived from the table's bot intelligence level. Trading builds a PlayerTurnState over the hand
 * after CardDistributor adjusts it. Play builds a TrickState holding the cards already taken in
 * bribes, the cards on the table and all players.
 */
package bot.logic

import app.game.round.PlayerTurnState
import app.game.round.TrickState
import app.rules.api.RuleProvider
import app.table.FennelioTable
import app.teams.PlayerTeams
import card.distribution.CardDistributor
import cards.Bribe
import cards2.GameCard
import cards2.Suit
import config.BotIntelligenceLevel
import fennelio.game.FennelioPlayer
import game.bot.BotBetModel
import table.combinations.CombinationCheckerProvider

class DefaultBotCardPicker(
    private val teamsLogicProvider: PlayerTeams,
    private val playerHappinessProvider: BotBetModel,
    private val rulesMatchingProvider: RuleProvider,
    private val combinationCheckerProvider: CombinationCheckerProvider,
    private val cardsInteractor: CardDistributor,
) : BotCardPicker {
    override fun pickCard(player: FennelioPlayer, table: FennelioTable): Suit? {
        val playerContext = buildHandContext(player, table)
        val rules = rulesMatchingProvider.createPlayerRules(playerContext)
        return pickByIntelligence(rules, table.config.options.botIntelligenceLevel)
    }

    override fun pickRequiredCard(
        player: FennelioPlayer,
        table: FennelioTable,
    ): GameCard {
        // A null pick here becomes an IllegalStateException from error(), unlike pickCard, which
        // passes null on.
        val playerContext = buildPlayerContext(player, table)
        val rules = rulesMatchingProvider.createBotRules(playerContext)
        return pickByIntelligence(rules, table.config.options.botIntelligenceLevel)
            ?: error("Can't find card for this player $player")
    }

    private fun buildPlayerContext(player: FennelioPlayer, table: FennelioTable): TrickState {
        return TrickState(
            teamsLogicProvider = teamsLogicProvider,
            combinationCheckerProvider = combinationCheckerProvider,
            currentPlayerId = player.playerId,
            releasedCards = collectBribeCards(
                table.bribes,
                table.requireCardDeck().frezaCard
            ),
            cardsOnTheTable = table.cardsOnTable,
            players = table.players,
            config = table.config,
            trump = table.gameInfo.party.requireTrump(),
            playerCards = player.cards,
        )
    }

    private fun buildHandContext(player: FennelioPlayer, table: FennelioTable): PlayerTurnState {
        val options = player.options
        val cards =
            cardsInteractor.adjustCards(player.cards, player.options, table.config, table.requireCardDeck().trumpCard)
        // requireNotNull throws IllegalArgumentException when the table's trumpSuit is null.
        return PlayerTurnState(
            playerOption = options,
            config = table.config,
            trump = requireNotNull(table.trumpSuit),
            playerCards = cards,
        )
    }

    /**
     * Flattens every bribe into its cards in bribe order and appends frezaCard at the end when it
     * is not null. The result is the released-card list the TrickState receives.
     */
    private fun collectBribeCards(bribes: List<Bribe>, frezaCard: GameCard?): List<GameCard> {
        return bribes.flatMap { it.cards }
            .mapTo(mutableListOf()) { it.card }
            .apply {
                frezaCard?.let { add(it) }
            }
    }

    /**
     * clampSize turns the list size and the level into an index. getOrNull yields null when that
     * index falls outside the list, which always happens for an empty list, where size is 0.
     */
    private fun <R> pickByIntelligence(rules: List<R>, intelligenceLevel: BotIntelligenceLevel): R? {
        val size = rules.size
        val betSize = playerHappinessProvider.clampSize(size, intelligenceLevel)
        return rules.getOrNull(betSize)
    }
}
