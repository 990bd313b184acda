/*
 * Builds the starting deck. A manual card list from config takes priority; otherwise the dealer
 * strategy decides. Only BASED_ON_PREVIOUS with a known previous party draws the remaining cards
 * from that party, and every other case falls back to the default deck.
 */
package card.distribution

import app.cards2.CardDealer
import app.config.LogicReduxConfig
import app.party.PreviousParty
import cards2.GameCard

class DefaultCardGenerator(
    private val logicReduxConfig: LogicReduxConfig,
    private val cardsGeneratorProvider: CardDealer,
) : CardGenerator {
    override fun generateCards(previousParty: PreviousParty?): List<GameCard> {
        val manualCardIndexes = logicReduxConfig.cards
        if (manualCardIndexes != null) {
            // Null entries are skipped, and each remaining value goes through the GameCard
            // constructor.
            return manualCardIndexes.filterNotNull().map { GameCard(it) }
        }
        // The when is exhaustive, so a new DistributionMode needs a branch here.
        return when (logicReduxConfig.dealer.dealerStrategy) {
            DistributionMode.FAKE -> generateDefaultCards()

            DistributionMode.BASED_ON_PREVIOUS ->
                previousParty
                    ?.let { cardsGeneratorProvider.dealRemainingCards(it) }
                    ?: generateDefaultCards()
            DistributionMode.EQUAL_HAND_BY_POINTS,
            DistributionMode.EQUAL_HAND_BY_VALUE,
            DistributionMode.RANDOM,
            -> generateDefaultCards()
        }
    }

    override fun generateCardsOfCount(count: Int): List<GameCard> = cardsGeneratorProvider.dealCards(count, 5, 0)

    private fun generateDefaultCards(): List<GameCard> = cardsGeneratorProvider.generateCards(5, 0)
}
