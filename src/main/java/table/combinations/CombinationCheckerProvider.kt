/*
 * Contract for finding and checking card combinations in one hand or in a list of already-created
 * combinations. DefaultCombinationCheckerProvider implements it, and
 * DefaultRoundCombinationsProvider calls it to build each player's combinations.
 */
package table.combinations

import app.combination.CombinationDetails
import app.combination.CombinationType
import app.party.Party
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.CreatorAwarePlayer

interface CombinationCheckerProvider {

    /**
     * Returns the bella combination only when the given card is one of its cards; otherwise it
     * returns null.
     */
    fun findCombinationWithCard(
        card: GameCard,
        combinations: List<CombinationDetails>,
        oneTryToProtectBella: Boolean
    ): CombinationDetails?

    fun findBellaCombination(
        combinations: List<CombinationDetails>,
        oneTryToProtectBella: Boolean
    ): CombinationDetails?

    fun findBellaCombinationForPlayer(
        playerId: String,
        playerCards: List<GameCard>,
        players: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig
    ): CombinationDetails?

    fun findSequenceCombinations(
        playerId: String,
        playerCards: List<GameCard>,
        players: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig,
        supportedCombinations: List<CombinationType>
    ): List<CombinationDetails>

    /**
     * Checks one combination type against a set of cards; the party is passed so that
     * trump-dependent checks can read its trump.
     */
    fun checkCombination(type: CombinationType, cards: List<GameCard>, party: Party): CombinationDetails?

    fun filterNotVerified(combinations: List<CombinationDetails>): List<CombinationDetails>
}
