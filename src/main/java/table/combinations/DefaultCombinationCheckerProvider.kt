/*
 * Finds bella, rank sequences, four sevens and the trump seven in a hand and builds
 * CombinationDetails through the injected CombinationFactory. Hand-scanning methods first drop
 * shirt cards and sort by ValueComparator. Scoring uses CombinationModel and the GameConfig, and
 * seat distance comes from the player list. The remaining methods only select from existing
 * combinations by their state and type.
 */
package table.combinations

import app.combination.CombinationDetails
import app.combination.CombinationFactory
import app.combination.CombinationModel
import app.combination.CombinationModel.CombinationRules.getCombinationCardSize
import app.combination.CombinationState.NOT_VERIFIED
import app.combination.CombinationState.REJECTED
import app.combination.CombinationType
import app.combination.CombinationType.BELLA
import app.combination.CombinationType.FOUR_SEVENS
import app.combination.CombinationType.SEVEN_TRUMP
import app.combination.allDefaultTypes
import app.combination.filterByType
import app.combination.filterByTypes
import app.party.Party
import cards2.GameCard
import cards2.GameCard.Rank.DAME
import cards2.GameCard.Rank.KING
import cards2.GameCard.Rank.SEVEN
import cards2.Suit
import cards2.ValueComparator
import cards2.filterByRank
import cards2.filterBySuit
import config.GameConfig
import fennelio.game.CreatorAwarePlayer
import logging.Logger

class DefaultCombinationCheckerProvider(
    private val combinationsFactory: CombinationFactory,
    private val logger: Logger
) : CombinationCheckerProvider {
    /**
     * When oneTryToProtectBella is true, only NOT_VERIFIED entries count; otherwise REJECTED
     * entries count too. singleOrNull yields null both when there is no BELLA and when there are
     * two or more.
     */
    override fun findBellaCombination(combinations: List<CombinationDetails>, oneTryToProtectBella: Boolean) =
        (if (oneTryToProtectBella) combinations.filterByType(NOT_VERIFIED)
        else combinations.filterByType(NOT_VERIFIED, REJECTED))
            .filterByTypes(BELLA).singleOrNull()

    override fun findCombinationWithCard(
        card: GameCard,
        combinations: List<CombinationDetails>,
        oneTryToProtectBella: Boolean
    ) = findBellaCombination(combinations, oneTryToProtectBella)
        ?.takeIf { bella -> card in bella.getCardsOrEmpty() }

    /**
     * Builds a BELLA only when exactly the dame and the king of trump remain after shirt cards are
     * removed. Zero or one matching card gives null.
     */
    override fun findBellaCombinationForPlayer(
        playerId: String,
        playerCards: List<GameCard>,
        players: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig
    ) = playerCards
        .toList()
        .filter { card -> !card.isShirt }
        .sortedWith(ValueComparator)
        .let { gameCards ->
            val playerIndex = CombinationDetails.seatDistanceFor(playerId, players)
            gameCards.filterByRank(DAME, KING).filterBySuit(trump)
                .toList()
                .takeIf { combinedCards -> combinedCards.size == 2 }
                ?.let {
                    // Points come from the config for BELLA, and the seat distance of the player
                    // is stored with the two cards.
                    combinationsFactory.createWithPoints(
                        BELLA,
                        CombinationModel.getCombinationPoints(BELLA, config),
                        playerIndex,
                        it
                    )
                }
        }

    override fun findSequenceCombinations(
        playerId: String,
        playerCards: List<GameCard>,
        players: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig,
        supportedCombinations: List<CombinationType>
    ): List<CombinationDetails> {
        // Runs are detected only between neighbours in ValueComparator order, so a run must be
        // adjacent after sorting.
        val combinations = mutableListOf<CombinationDetails>()
        var current = mutableListOf<GameCard>()
        val sortedCards = playerCards.sortedWith(ValueComparator).filter { card -> !card.isShirt }.toList()
        // first() throws on an empty list, so the hand needs at least one non-shirt card.
        current.add(sortedCards.first())
        // Collect runs of consecutive ranks in the same suit; runs of three or more cards form a combination
        for (card in (1 until sortedCards.size)) {
            val prev = sortedCards[card - 1]
            val currentCard = sortedCards[card]
            // A repeated rank or a gap breaks the run, as does a change of suit below. For
            // example, 7♥ 8♥ 9♥ 10♥ then K♠ gives a run of four, which is closed when K♠ arrives.
            val isSequence = currentCard.rankIndex == prev.rankIndex + 1

            if (isSequence && currentCard.suit == prev.suit) {
                current.add(currentCard)
            } else {
                // Runs of one or two cards are discarded silently.
                if (current.size > 2) {
                    combinations.add(createSequenceCombination(playerId, current, players, trump, config, supportedCombinations))
                }
                // The same list is cleared and reused, which works because
                // createSequenceCombination passes the factory a new list taken from it.
                current.clear()
                current.add(currentCard)
            }
        }
        // The last run has no following card to close it, so it is flushed after the loop.
        if (current.size > 2) {
            combinations.add(createSequenceCombination(playerId, current, players, trump, config, supportedCombinations))
        }
        return combinations
    }

    private fun createSequenceCombination(
        playerId: String,
        cards: List<GameCard>,
        players: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig,
        supportedCombinations: List<CombinationType>
    ): CombinationDetails {
        // The type depends on run length, on whether the run's suit is trump, on the config rules,
        // and on which types are allowed.
        val combinationType = CombinationModel.chooseCombination(
            cardsCount = cards.size,
            isTrumpCombination = cards.first().suit == trump,
            rules = config.rules,
            supportedCombinations = supportedCombinations
        )
        val playerIndex = CombinationDetails.seatDistanceFor(playerId, players)
        return combinationsFactory.createWithPoints(
            combinationType,
            CombinationModel.getCombinationPoints(combinationType, config),
            playerIndex,
            cards.toList().take(combinationType.getCombinationCardSize())
        )
    }

    /**
     * Only SEVEN_TRUMP and FOUR_SEVENS are handled. Any other type logs a warning and returns
     * null, and requireTrump is called only for SEVEN_TRUMP.
     */
    override fun checkCombination(type: CombinationType, cards: List<GameCard>, party: Party): CombinationDetails? {
        val combination: CombinationDetails? = when (type) {
            SEVEN_TRUMP -> findSevenTrump(cards, party.requireTrump())

            FOUR_SEVENS -> findFourSevens(cards)

            else -> {
                logger.warn("CombinationCheckerProvider", "Can't support this combination type $type")
                null
            }
        }
        return combination
    }

    /**
     * Keeps default-type combinations whose state is NOT_VERIFIED.
     */
    override fun filterNotVerified(combinations: List<CombinationDetails>) =
        combinations.allDefaultTypes
            .filterByType(NOT_VERIFIED)

    /**
     * Needs exactly four sevens; it uses createWithCards, so no points are passed, unlike the
     * sequence and bella paths.
     */
    private fun findFourSevens(cards: List<GameCard>): CombinationDetails? {
        val seven = cards.filterByRank(SEVEN)
        return if (seven.size == 4)
            combinationsFactory.createWithCards(FOUR_SEVENS, seven) else null
    }

    /**
     * The first trump seven found becomes a one-card SEVEN_TRUMP combination.
     */
    private fun findSevenTrump(cards: List<GameCard>, trump: Suit) =
        cards.filterByRank(SEVEN).firstOrNull { card -> card.suit == trump }
            ?.let { seven -> combinationsFactory.createWithCards(SEVEN_TRUMP, listOf(seven)) }
}
