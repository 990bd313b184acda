/*
 * Assembles per-round combination results by delegating hand checks to CombinationCheckerProvider
 * and winner selection to WinnerCombinationProvider. Some methods read combinations already stored
 * in each player's points and group them by state into PlayerCombinations. Others scan raw hands,
 * for the first-round bella and sequences or for a single type.
 */
package table.combinations

import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationState.NOT_ACCEPTED
import app.combination.CombinationState.VERIFYING
import app.combination.CombinationType
import app.combination.CombinationType.BELLA
import app.combination.PlayerCombinations
import app.combination.WinnerCombinations
import app.combination.allDefaultTypes
import app.combination.filterByType
import app.combination.filterByTypes
import app.party.Party
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.CreatorAwarePlayer
import fennelio.game.FennelioPlayer

class DefaultRoundCombinationsProvider(
    private val combinationCheckerProvider: CombinationCheckerProvider,
    private val winnerCombinationProvider: WinnerCombinationProvider,
) : RoundCombinationsProvider {

    override fun findFirstBellaPlayer(
        players: List<FennelioPlayer>
    ): PlayerCombinations? {
        // Null unless exactly one player holds a BELLA in state VERIFYING or NOT_ACCEPTED. If two
        // players have one, the result is also null.
        val player = players.mapNotNull { player ->
            player.points
                .combinations
                .filterByTypes(BELLA)
                .filterByType(VERIFYING, NOT_ACCEPTED)
                .takeIf { combinations -> combinations.isNotEmpty() }
                ?.let { combinations -> PlayerCombinations(player.playerId, combinations) }
        }.singleOrNull()
        return player
    }

    override fun createVerifyingCombinations(
        players: List<FennelioPlayer>
    ) = collectPlayerCombinations(CombinationState.VERIFYING, players)

    /**
     * Every hand is checked, and the first match in the map's iteration order wins, as a pair of
     * player id and combination.
     */
    override fun findWinnerByType(
        type: CombinationType,
        playerCards: Map<String, List<GameCard>>,
        party: Party
    ) = playerCards.mapNotNull { (playerId, cards) ->
        combinationCheckerProvider.checkCombination(type, cards, party)?.let(playerId::to)
    }.firstOrNull()

    /**
     * Bella, when found, comes first in the list, followed by sequence combinations in hand order.
     */
    override fun createFirstRoundAndBellaCombinations(
        playerId: String,
        playerCards: List<GameCard>,
        allPlayers: List<CreatorAwarePlayer>,
        trump: Suit,
        config: GameConfig,
        supportedCombinations: List<CombinationType>
    ) = listOfNotNull(
        combinationCheckerProvider.findBellaCombinationForPlayer(playerId, playerCards, allPlayers, trump, config)
    ) + combinationCheckerProvider.findSequenceCombinations(playerId, playerCards, allPlayers, trump, config, supportedCombinations)

    /**
     * Returns null instead of an empty PlayerCombinations when no default-type combination has the
     * given state.
     */
    override fun createPlayerCombinations(
        state: CombinationState,
        playerId: String,
        combinations: List<CombinationDetails>
    ) = combinations.allDefaultTypes.filterByType(state).takeIf(List<CombinationDetails>::isNotEmpty)?.let { combinations ->
        PlayerCombinations(playerId, combinations)
    }

    override fun createWinnerCombinations(
        playersCombinations: List<PlayerCombinations>,
        players: List<FennelioPlayer>,
        config: GameConfig,
        party: Party
    ): List<WinnerCombinations> = winnerCombinationProvider
        .findWinnerCombinations(playersCombinations, players, config, party)

    /**
     * getValue throws if a player has no entry in playersCards. Players without combinations are
     * dropped from the map, and supportedCombinations falls back to the interface default.
     */
    override fun createCombinationsByPlayer(
        playersCards: Map<String, List<GameCard>>,
        players: List<CreatorAwarePlayer>,
        selectedTrump: Suit,
        config: GameConfig
    ): Map<String, List<CombinationDetails>> =
        players.associate { player ->
            player.playerId to createFirstRoundAndBellaCombinations(
                playerId = player.playerId,
                playerCards = playersCards.getValue(player.playerId),
                allPlayers = players,
                trump = selectedTrump,
                config = config
            )
        }.filterValues(List<CombinationDetails>::isNotEmpty)

    /**
     * Players with no combinations in the given state are omitted from the result.
     */
    private fun collectPlayerCombinations(state: CombinationState, players: List<FennelioPlayer>) = players.mapNotNull { player ->
        createPlayerCombinations(state, player.playerId, player.points.combinations)
    }
}
