/*
 * Rebalances a freshly dealt round so that hand strength is shared out fairly. dealEqualHands
 * splits players by ignoreOption: hands of NOT_SWAPPED players stay put, while the others' hands
 * are scored through evaluatePlayer and then reassigned. Reassignment either tries every rotation
 * of the hands among those players (pickFairestHand), or, when no player holds cards yet, matches
 * hands ranked by luckyFactor to players ranked by past luck (penalizeIgnored). Both rankings come
 * from IgnoredPlayersComparator and LuckyFactorComparator, and the result maps each playerId to
 * the cards it should receive.
 */
package card.distribution

import app.config.LogicReduxConfig
import app.scoring.ScoringLogic
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import game.bot.BotBetModel
import logging.Logger
import model.PlayerOrderComparator
import model.findById
import table.combinations.RoundCombinationsProvider
import kotlin.math.abs

/**
 * combinationsInteractor and pointsInteractor supply the raw score of a hand,
 * playerHappinessProvider only rescales it, and logicReduxConfig's dealerStrategy both switches
 * equalising on and is passed into scoring.
 */
internal class CardDealer(
    private val combinationsInteractor: RoundCombinationsProvider,
    private val pointsInteractor: ScoringLogic,
    private val playerHappinessProvider: BotBetModel,
    private val logicReduxConfig: LogicReduxConfig,
    private val logger: Logger
) : EqualHandsDealer {

    /**
     * Equalising runs only when the strategy is equal-hand and at least one player has cards to be
     * dealt; otherwise every player keeps distributedCards unchanged. The map is built with
     * associate, so it keeps the order of the sorted list.
     */
    override fun dealEqualHands(
        playersCards: List<PlayerCards>,
        allPlayers: List<FennelioPlayer>,
        selectedTrump: Suit,
        config: GameConfig
    ) = if (
        logicReduxConfig.dealer.dealerStrategy.isEqualHand() &&
        playersCards.any { it.distributedCards.isNotEmpty() }
    ) {
        // CAN_BE_NOT_HAPPY players are swappable and are also listed again in ignoredPlayers, so
        // they take part in the reshuffle but are pushed toward weaker hands.
        val notLockedPlayers = playersCards.filter {
            it.ignoreOption == PlayerCards.IgnoreOption.NOT_IGNORED ||
                    it.ignoreOption == PlayerCards.IgnoreOption.CAN_BE_NOT_HAPPY
        }
        // NOT_SWAPPED players never exchange hands; they are only scored so that they appear in
        // the result and the log.
        val notSelectedPlayers = playersCards.filter { it.ignoreOption == PlayerCards.IgnoreOption.NOT_SWAPPED }
        val ignoredPlayers = playersCards.filter { it.ignoreOption == PlayerCards.IgnoreOption.CAN_BE_NOT_HAPPY }
        // When some player already holds cards, a hand's worth depends on who receives it, so each
        // rotation is scored as a whole; otherwise hands are scored once and handed out by rank.
        val updatedUnhappiedCards = if (allPlayers.any { player -> player.cards.isNotEmpty() }) {
            // Each of the n variants re-scores all n players, so the work grows with the square of
            // the number of swappable players.
            val handVariants = buildHandVariants(notLockedPlayers).map { hands ->
                evaluateAllPlayers(
                    playersCards = hands,
                    allPlayers = allPlayers,
                    selectedTrump = selectedTrump,
                    config = config
                )
            }

            // minBy needs at least one variant, so this branch expects at least one NOT_IGNORED or
            // CAN_BE_NOT_HAPPY player.
            pickFairestHand(
                handsVariants = handVariants,
                allPlayers = notLockedPlayers.map { allPlayers.findById(it.playerId) },
                ignorePlayers = ignoredPlayers.map { it.playerId }.toSet()
            )
        } else {
            val ignorePlayers = ignoredPlayers.map { it.playerId }
            evaluateIgnoring(
                playersCards = notLockedPlayers,
                allPlayers = allPlayers,
                selectedTrump = selectedTrump,
                config = config,
                ignorePlayers = ignorePlayers.toSet()
            )
        }
        val updatedHappiedCards = notSelectedPlayers.map { player ->
            evaluatePlayer(
                playerId = player.playerId,
                possibleCards = player.possibleCards,
                distributedCards = player.distributedCards,
                allPlayers = allPlayers,
                selectedTrump = selectedTrump,
                config = config
            )
        }
        (updatedUnhappiedCards + updatedHappiedCards)
            .sortedWith(PlayerOrderComparator(allPlayers.map { it.playerId })).also { cards ->
                cards.forEach { cardHandDistributionInfo ->
                    val fennelioPlayer = allPlayers.findById(cardHandDistributionInfo.playerId)
                    // Tags each line "first" when the player held no cards before this deal and
                    // "second" otherwise; isUpdated is true when the chosen hand differs from the
                    // one originally dealt to that player.
                    logger.logDebug(
                        message = "equaliseCards: select_suit ${if (fennelioPlayer.cards.isEmpty()) {
                            "first"
                        } else {
                            "second"
                        }}: ${cardHandDistributionInfo.playerId}" +
                                ", luckyFactor: ${cardHandDistributionInfo.luckyFactor}" +
                                ", previousLuckyFactor: ${fennelioPlayer.hand.averageLuckyFactor()}" +
                                ", value: ${cardHandDistributionInfo.value}" +
                                ", combinations: ${cardHandDistributionInfo.combinations.size}" +
                                ", trump: ${cardHandDistributionInfo.selectedTrump}" +
                                ", isUpdated: ${playersCards.findById(cardHandDistributionInfo.playerId).distributedCards != cardHandDistributionInfo.cardsToDistribute}" +
                                ", ignoreOption: ${playersCards.findById(cardHandDistributionInfo.playerId).ignoreOption} "
                    )
                }
            }.associate { cardHandDistributionInfo -> cardHandDistributionInfo.playerId to cardHandDistributionInfo.cardsToDistribute }
    } else playersCards.associate { it.playerId to it.distributedCards }

    /**
     * Builds all possible hands variants for players. 3 cases for 3 players, for example.
     * 1st variant is current hands
     * 2nd variant is replaced [0 player to 2, 1 to 0 and 2 to 1]
     * 3rd variant is replaced [0 player to 1, 1 to 2 and 2 to 0]
     */
    private fun buildHandVariants(
        playersCards: List<PlayerCards>,
    ): List<List<PlayerCards>> {
        val possibleHands = playersCards.map { it.possibleCards }
        val distributedCards = playersCards.map { it.distributedCards }
        val variants = mutableListOf<List<PlayerCards>>()
        // Variant k gives the player at position i the hand at position (i + k) mod n. For three
        // players, offset 1 gives player 0 hand 1, player 1 hand 2 and player 2 hand 0, and offset
        // 0 reproduces the current deal.
        for (offset in 0 until playersCards.size) {
            val variant = mutableListOf<PlayerCards>()
            // Index of the source hand, wraps around to the first hand past the end
            var index = offset
            playersCards.map { it.playerId }.forEach { playerId ->
                if (index !in playersCards.indices) {
                    index = 0
                }
                // distributedCards and possibleCards move together as one hand, while ignoreOption
                // stays with the playerId, so a penalised player stays penalised whichever hand it
                // gets.
                variant.add(
                    PlayerCards(
                        playerId = playerId,
                        distributedCards = distributedCards[index],
                        possibleCards = possibleHands[index],
                        ignoreOption = playersCards.findById(playerId).ignoreOption
                    )
                )
                index++
            }
            variants.add(variant)
        }
        return variants
    }

    fun evaluatePlayer(
        playerId: String,
        possibleCards: List<GameCard>,
        distributedCards: List<GameCard>,
        allPlayers: List<FennelioPlayer>,
        selectedTrump: Suit,
        config: GameConfig
    ): CardHandDistributionInfo {
        // Scoring covers the cards the player already holds plus possibleCards, yet
        // cardsToDistribute is distributedCards. The estimate therefore looks at the full
        // prospective hand while dealing only hands out the distributed part.
        val playerCards = allPlayers.findById(playerId).cards + possibleCards
        val combinations = combinationsInteractor.createFirstRoundAndBellaCombinations(
            playerId = playerId,
            playerCards = playerCards,
            allPlayers = allPlayers,
            trump = selectedTrump,
            config = config
        )
        val handEstimation = pointsInteractor.evaluateHand(
            playerCards = playerCards,
            selectedTrump = selectedTrump,
            dealerStrategy = logicReduxConfig.dealer.dealerStrategy
        )
        // With no combinations the sum is zero and only the hand estimate counts.
        val combinationsEstimation = combinations.map { pointsInteractor.scoreCombination(it) }.sum()
        val score = handEstimation + combinationsEstimation
        val scaledScore = playerHappinessProvider.scaleByDeckRatio(
            value = score,
            playersMode = config.playersMode,
            dealerStrategy = logicReduxConfig.dealer.dealerStrategy
        )
        // luckyFactor keeps the unscaled score used for every ranking, while value holds the
        // version rescaled by scaleByDeckRatio for the players mode.
        return CardHandDistributionInfo(
            playerId = playerId,
            value = scaledScore,
            combinations = combinations,
            allCards = playerCards,
            cardsToDistribute = distributedCards,
            luckyFactor = score,
            selectedTrump = selectedTrump
        )
    }

    private fun evaluateAllPlayers(
        playersCards: List<PlayerCards>,
        allPlayers: List<FennelioPlayer>,
        selectedTrump: Suit,
        config: GameConfig
    ) = playersCards.map { it.playerId }.map { playerId ->
        val gamePlayer = playersCards.findById(playerId)
        evaluatePlayer(
            playerId = playerId,
            possibleCards = gamePlayer.possibleCards,
            distributedCards = gamePlayer.distributedCards,
            allPlayers = allPlayers,
            selectedTrump = selectedTrump,
            config = config
        )
    }

    /**
     * Scores every hand as dealt, then lets penalizeIgnored reassign them. updatedPlayers follows
     * the order of playersCards, so both lists have equal length for the zip.
     */
    private fun evaluateIgnoring(
        playersCards: List<PlayerCards>,
        allPlayers: List<FennelioPlayer>,
        selectedTrump: Suit,
        config: GameConfig,
        ignorePlayers: Set<String>
    ) = evaluateAllPlayers(
        playersCards = playersCards,
        allPlayers = allPlayers,
        selectedTrump = selectedTrump,
        config = config
    ).let { cards ->
        val updatedPlayers = playersCards.map { it.playerId }.map { allPlayers.findById(it) }
        penalizeIgnored(
            hands = cards,
            allPlayers = updatedPlayers,
            ignorePlayers = ignorePlayers
        )
    }

    /**
     * Reversed IgnoredPlayersComparator puts non-ignored players first, and within each group the
     * lowest previous average luckyFactor first, so the least lucky so far lead.
     */
    private fun sortPlayers(
        allPlayers: List<FennelioPlayer>,
        ignorePlayers: Set<String>
    ) = allPlayers.sortedWith(
        IgnoredPlayersComparator(
            reverse = true,
            ignorePlayers = ignorePlayers
        )
    )

    private fun pickFairestHand(
        handsVariants: List<List<CardHandDistributionInfo>>,
        allPlayers: List<FennelioPlayer>,
        ignorePlayers: Set<String>
    ): List<CardHandDistributionInfo> {
        val sortedById = sortPlayers(
            allPlayers = allPlayers,
            ignorePlayers = ignorePlayers
        ).map { it.playerId }
        // A variant's cost is the sum of how far each player's luckyFactor rank sits from its slot
        // in sortedById. For slots [A, B, C] and hands ranked [B, A, C], the cost is 1 + 1 + 0 =
        // 2. On a tie minBy keeps the earliest variant, which is the current deal.
        return handsVariants.minBy { handVariant ->
            handVariant
                .sortedWith(LuckyFactorComparator())
                .mapIndexed { index, cardHandDistributionInfo ->
                    abs(index - sortedById.indexOf(cardHandDistributionInfo.playerId)).toFloat().let {
                        // An ignored player's mismatch counts half, so its placement weighs less
                        // when a variant is chosen.
                        if (ignorePlayers.contains(cardHandDistributionInfo.playerId)) {
                            it / 2
                        } else {
                            it
                        }
                    }
                }
                .sum()
        }
    }

    /**
     * Gives the luckiest hands to not ignored players and the weakest ones to [ignorePlayers],
     * updating the playerId of each hand accordingly.
     */
    private fun penalizeIgnored(
        hands: List<CardHandDistributionInfo>,
        allPlayers: List<FennelioPlayer>,
        ignorePlayers: Set<String>,
    ): List<CardHandDistributionInfo> = sortPlayers(
        allPlayers = allPlayers,
        ignorePlayers = ignorePlayers
    ).map { it.playerId }
        .zip(hands.sortedWith(LuckyFactorComparator()))
        .map { (playerId, handInfo) -> handInfo.copy(playerId = playerId) }

    companion object {
        /**
         * Routes every dealer debug line under the "Dealer" tag.
         */
        fun Logger.logDebug(message: String) = debug(tag = "Dealer", message = message)
    }
}
