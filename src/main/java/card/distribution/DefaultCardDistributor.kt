/*
 * Deals cards in two rounds and passes each deal to the equal-hands dealer for balancing.
 * distribute gives each player six cards and takes a trump card, while distributeWithTrump tops
 * hands up to the configured count once a trump suit is chosen. Both build PlayerCards with a swap
 * state from resolvePlayerSwapState, and both return whatever the working list still holds as the
 * cards left.
 */
package card.distribution

import app.teams.PlayerTeams
import cards.drawFromBottom
import cards.drawFromTop
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import app.config.LogicReduxConfig
import model.findById
import app.logic.GameLogicProvider
import app.params.GameParamsProvider
import playeroptions.PlayerOptions

/**
 * CardDistributor implementation encapsulating dealer rules.
 */
class DefaultCardDistributor(
    private val gameLogicProvider: GameLogicProvider,
    private val teamsLogicProvider: PlayerTeams,
    private val paramsProvider: GameParamsProvider,
    private val equalHandsDealer: EqualHandsDealer,
    private val logicReduxConfig: LogicReduxConfig,
) : CardDistributor {
    /**
     * Appends the trump card only in four-player games: in team mode always, and in solo mode only
     * after the player's first circle has passed. For example, a solo four-player hand of six
     * cards before that circle comes back unchanged.
     */
    override fun adjustCards(
        cards: List<GameCard>,
        options: PlayerOptions,
        config: GameConfig,
        trumpCard: GameCard,
    ): List<GameCard> {
        val needColorForFirstPass = config.playersMode.isFourPlayersByTeam() && config.playersMode.playerCount == 4
        val needColorForSoloAfterFirstPass =
            !config.playersMode.isFourPlayersByTeam() && options.isFirstCirclePassed() && config.playersMode.playerCount == 4

        if (needColorForFirstPass || needColorForSoloAfterFirstPass) {
            return cards.plus(trumpCard)
        }

        return cards
    }

    override fun distribute(
        cards: List<GameCard>,
        players: List<FennelioPlayer>,
        config: GameConfig,
    ): FirstRoundCards {
        // This is a working copy and is not shuffled here; what remains after the draws below is
        // returned as cardsLeft.
        val shuffledCards = cards.toMutableList()
        // Each player takes six cards in list order, so four players take the first 24 cards from
        // the top.
        val playersCards = players.associate { it.playerId to shuffledCards.drawFromTop(6) }
        // single() throws unless the draw yields exactly one card.
        val luckCard: GameCard = shuffledCards.drawFromBottom(1).single()
        val structuredCards =
            players.map {
                // The second argument is the raw hand; the third is the hand from adjustCards,
                // which may include the trump card.
                PlayerCards(
                    it.playerId,
                    playersCards.getValue(it.playerId),
                    adjustCards(playersCards.getValue(it.playerId), players.findById(it.playerId).options, config, luckCard),
                    resolvePlayerSwapState(it, players, config),
                )
            }
        val adjustedCards = equalHandsDealer.dealEqualHands(structuredCards, players, luckCard.suit, config)
        return FirstRoundCards(
            playersCards = adjustedCards,
            cardsLeft = shuffledCards,
            trumpCard = luckCard,
        )
    }

    override fun distributeWithTrump(
        cards: List<GameCard>,
        trumpCard: GameCard,
        selectedTrump: Suit,
        players: List<FennelioPlayer>,
        config: GameConfig,
    ): SecondRoundCards {
        // When no creator is found this is null: nobody gets the trump card or NOT_SWAPPED, and
        // trumpCardForPlayerId is null.
        val gameCreator = gameLogicProvider.findGameCreator(players, config)
        val shuffledCards = cards.toMutableList()
        val playersCards =
            players.associate {
                it.playerId to
                    run {
                        val additionalCards = mutableListOf<GameCard>()
                        if (gameCreator?.playerId == it.playerId) {
                            additionalCards.add(trumpCard)
                        }
                        // The drawn cards are inserted at index 0, so the trump card stays last.
                        // For example, with cardsPerPlayer 9 and no cards held, the creator draws
                        // 9 - 0 - 1 = 8 cards and holds 9.
                        additionalCards.addAll(
                            index = 0,
                            elements =
                                shuffledCards.drawFromTop(
                                    paramsProvider.cardsPerPlayer(config) - it.cards.size - additionalCards.size,
                                ),
                        )
                        additionalCards
                    }
            }
        // A card is set aside as frezaCard only when the config has a trump card; otherwise
        // frezaCard is null.
        val luckCard: GameCard? =
            if (paramsProvider.hasTrumpCard(config)) shuffledCards.drawFromBottom(1).single() else null
        val structuredCards =
            players.map {
                val remainingCards = playersCards.getValue(it.playerId)
                // Unlike distribute, both hands are the same list and adjustCards is not applied.
                val possibleCards = playersCards.getValue(it.playerId)
                val ignoreOption =
                    resolvePlayerSwapState(
                        it,
                        players,
                        config,
                        nonSwapCardsForPlayers = listOfNotNull(gameCreator?.playerId),
                    )
                PlayerCards(
                    it.playerId,
                    remainingCards,
                    possibleCards,
                    ignoreOption,
                )
            }
        // Balancing uses the chosen trump suit rather than the suit of a card.
        val adjustedCards = equalHandsDealer.dealEqualHands(structuredCards, players, selectedTrump, config)
        return SecondRoundCards(
            playersCards = adjustedCards,
            cardsLeft = shuffledCards,
            frezaCard = luckCard,
            trumpCardForPlayerId = gameCreator?.playerId,
        )
    }

    /**
     * Checks run in order and the first match wins. A listed player gets NOT_SWAPPED. With the
     * bots-are-happy flag off, every other player gets NOT_IGNORED, and so does an inactive
     * player. An active player gets CAN_BE_NOT_HAPPY in solo mode, and in team mode only if the
     * partner returned by the teams provider is also active.
     */
    private fun resolvePlayerSwapState(
        player: FennelioPlayer,
        allPlayers: List<FennelioPlayer>,
        config: GameConfig,
        nonSwapCardsForPlayers: List<String> = emptyList(),
    ): PlayerCards.IgnoreOption {
        if (nonSwapCardsForPlayers.contains(player.playerId)) {
            return PlayerCards.IgnoreOption.NOT_SWAPPED
        }
        if (!logicReduxConfig.dealer.isBotsAreHappy) {
            return PlayerCards.IgnoreOption.NOT_IGNORED
        }
        return if (player.isActive) {
            if (!config.playersMode.isFourPlayersByTeam()) {
                PlayerCards.IgnoreOption.CAN_BE_NOT_HAPPY
            } else {
                if (teamsLogicProvider.partnerOf(player.playerId, allPlayers).isActive) {
                    PlayerCards.IgnoreOption.CAN_BE_NOT_HAPPY
                } else {
                    PlayerCards.IgnoreOption.NOT_IGNORED
                }
            }
        } else {
            PlayerCards.IgnoreOption.NOT_IGNORED
        }
    }
}
