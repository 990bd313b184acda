/*
 * Round-level contract for building and querying combinations from hands or from players' stored
 * points. It covers creating the first-round bella and sequence sets, picking a holder for a type,
 * grouping by state and choosing winners.
 */
package table.combinations

import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.PlayerCombinations
import app.combination.WinnerCombinations
import app.combination.allTypes
import app.party.Party
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.CreatorAwarePlayer
import fennelio.game.FennelioPlayer

interface RoundCombinationsProvider {

    /**
     * Returns null when no combination matches the state, so callers never receive an empty group.
     */
    fun createPlayerCombinations(
        state: CombinationState,
        playerId: String,
        combinations: List<CombinationDetails>
    ): PlayerCombinations?

    fun createVerifyingCombinations(players: List<FennelioPlayer>): List<PlayerCombinations>
    fun findFirstBellaPlayer(players: List<FennelioPlayer>): PlayerCombinations?

    fun findWinnerByType(type: CombinationType, playerCards: Map<String, List<GameCard>>, party: Party): Pair<String, CombinationDetails>?

    fun createCombinationsByPlayer(
        playersCards: Map<String, List<GameCard>>,
        players: List<CreatorAwarePlayer>,
        selectedTrump: Suit,
        config: GameConfig
    ): Map<String, List<CombinationDetails>>

    /**
     * supportedCombinations defaults to allTypes, which also applies when the default
     * implementation calls it without that argument.
     */
    fun createFirstRoundAndBellaCombinations(
        playerId: String,
        playerCards: List<GameCard>,
        allPlayers: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig,
        supportedCombinations: List<CombinationType> = allTypes,
    ): List<CombinationDetails>

    fun createWinnerCombinations(
        playersCombinations: List<PlayerCombinations>,
        players: List<FennelioPlayer>,
        config: GameConfig,
        party: Party
    ): List<WinnerCombinations>
}
