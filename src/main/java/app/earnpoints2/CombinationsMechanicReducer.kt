/*
 * Turns combination decisions into new AppState values; each public reducer reads state.table and
 * returns a copy whose savedTable holds the updated players. reduceCombinationAnswer stores a
 * player's accept-or-decline answer. For an accepted SEVEN_TRUMP it also swaps the player's seven
 * with the deck's trump card. reduceSetCombinations marks the winners' combinations ACCEPTED and
 * every other player's verifying combinations NOT_ACCEPTED, then reduces hands and points with the
 * same list. Two merge helpers share one rule: drop the player's existing entries that match an
 * incoming id, then append the incoming ones. verifyCombination is called by
 * EarnPointsMechanicReducer during bribe pickup.
 */
package app.earnpoints2

import app.combination.Combination
import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.PlayerCombinations
import app.combination.byId as findCombinationById
import app.combination.byIdFilterFactory
import table.combinations.RoundCombinationsProvider
import app.combination.applyPlayerDecision
import config.GameConfig
import card.distribution.CardCollectionEditor
import errors.CombinationNotFoundException
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.state.AppState
import app.table.scene.PlayerHandReducer
import app.teams.PlayerTeams
import fennelio.game.FennelioPlayer
import game.points.PlayerPoints
import model.idPredicateFactory
import model.findById
import util.replaceWhere

class CombinationsMechanicReducer(
    private val teamsLogicProvider: PlayerTeams,
    private val combinationsInteractor: RoundCombinationsProvider,
    private val dealerReducer: CardCollectionEditor,
    private val playerHandReducer: PlayerHandReducer
) {

    /**
     * In real game
     * Input [CombinationChoiceMechanicAction] - player answer
     */
    fun reduceCombinationAnswer(
        state: AppState, action: CombinationChoiceMechanicAction
    ): AppState {
        val table = state.table
        val player: FennelioPlayer = table.players.findById(action.currentTurnPlayerId)
        val playerPoints = player.points
        // An announced answer stores the combinations as ACCEPTED, a declined one as NOT_ACCEPTED.
        val combinationState =
            if (action.isAnnounced) CombinationState.ACCEPTED else CombinationState.NOT_ACCEPTED
        val players = table.players

        // Existing entries with the same ids are replaced rather than duplicated, so answering the
        // same combination again leaves one entry.
        val playerPointUpdated: PlayerPoints = playerPoints.copy(
            combinations = buildPlayerCombinationsOrDefault(
                state = combinationState,
                combinations = action.combinations,
                player = player,
                players = players,
                config = table.config
            )
        )
        // Only the last combination of the action decides the card side effects below; last()
        // throws NoSuchElementException when the action carries no combinations.
        val combinationDetails = playerPointUpdated.combinations.findCombinationById(
            action.combinations.last().id
        )

        // A NOT_ACCEPTED answer skips the card swap and falls through to the final return, which
        // saves only the points.
        if (combinationDetails.state == CombinationState.ACCEPTED) {
            when (combinationDetails.type) {
                CombinationType.SEVEN_TRUMP -> {
                    // the player's seven takes the place of the trump card in the deck
                    val cardTrump = combinationDetails.getCardsOrEmpty().last()
                    val card = table.requireCardDeck().trumpCard
                    val cardDeck = table.requireCardDeck().copy(trumpCard = cardTrump)
                    // The seven is removed from the hand before the old trump card is added, and
                    // the updated points go into the same copy, so the answer is not lost on this
                    // path.
                    val stateUpdatedPlayers = table.players.replaceWhere(
                        player.copy(
                            cards = dealerReducer.addCard(
                                dealerReducer.removeCard(
                                    cards = player.cards,
                                    cardToRemove = cardTrump
                                ), card
                            ), points = playerPointUpdated
                        ),
                        idPredicateFactory(player.playerId)
                    )

                    // Returning here skips the final return; players and deck are replaced
                    // together in one table copy.
                    return state.copy(
                        savedTable = table.copy(
                            players = stateUpdatedPlayers, cardDeck = cardDeck
                        )
                    )
                }

                // FOUR_SEVENS changes no cards and falls through to the final return, which saves
                // the points.
                CombinationType.FOUR_SEVENS -> {
                }

                else -> throw CombinationNotFoundException("Can't support this combination $combinationDetails")
            }
        }

        // Reached for declined answers and for FOUR_SEVENS; only the player's points change.
        return state.copy(
            savedTable = table.copy(
                players = table.players.replaceWhere(
                    player.copy(points = playerPointUpdated),
                    idPredicateFactory(player.playerId)
                )
            )
        )
    }

    /**
     * Winner combinations become ACCEPTED, the other players' combinations become NOT_ACCEPTED
     */
    fun reduceSetCombinations(
        state: AppState,
        action: WinnerCombinationsMechanicAction,
    ): AppState {
        val table = state.table
        val players = table.players
        val config = table.config

        // associate keeps the last entry when two winner entries share a playerId.
        val winnerCombinations: Map<String, List<CombinationDetails>> = action.winnerCombinations
            .associate { combinations ->
                combinations.playerId to combinations.combinations.map {
                    it.applyPlayerDecision(
                        playerId = combinations.playerId,
                        state = CombinationState.ACCEPTED,
                        config = config, players = players, reason = combinations.reason
                    )
                }
            }

        // Players already in the winners map are filtered out, so a winner's combinations are
        // never also marked NOT_ACCEPTED.
        val verifyingCombinations: Map<String, List<CombinationDetails>> = combinationsInteractor
            .createVerifyingCombinations(players)
            .filterNot { winnerCombinations.containsKey(it.playerId) }
            .associate { combinations ->
                combinations.playerId to combinations.combinations.map {
                    (it as CombinationDetails).copy(state = CombinationState.NOT_ACCEPTED)
                }
            }

        val playersAfterReducing = players
            .map { player ->
                when {
                    // Players in neither map are returned unchanged.
                    winnerCombinations.containsKey(player.playerId) || verifyingCombinations.containsKey(player.playerId) -> {
                        // The verifying map excludes winner ids, so for any player only one of the
                        // two maps contributes to this list.
                        val allCombination = winnerCombinations[player.playerId].orEmpty() +
                                verifyingCombinations[player.playerId].orEmpty()
                        // The hand and the points are both reduced from the same combined list.
                        player.copy(
                            hand = playerHandReducer.reduceHand(
                                playerId = player.playerId,
                                hand = player.hand,
                                combinations = allCombination,
                                config = config
                            ),
                            points = player.points.copy(
                                combinations = mergeCombinationsOrDefault(
                                    player = player,
                                    combinations = allCombination,
                                )
                            )
                        )
                    }

                    else -> player
                }
            }
        return state.copy(savedTable = table.copy(players = playersAfterReducing))
    }

    /**
     * Player combinations without the excluded ones, followed by [combinations]
     */
    fun mergeCombinationsOrDefault(
        player: FennelioPlayer,
        combinations: List<CombinationDetails>,
        excludePredicate: (CombinationDetails) -> Boolean = { details ->
            combinations.any(byIdFilterFactory(details.id))
        }
    ): List<CombinationDetails> {
        // Kept entries come first, in their old order, followed by the incoming ones. Example:
        // existing [A VERIFYING, B] merged with [A ACCEPTED] gives [B, A ACCEPTED].
        return player.points.combinations.filterNot(excludePredicate) + combinations
    }

    /**
     * Player combinations without the excluded ones, followed by [combinations] in the given [state]
     */
    fun buildPlayerCombinationsOrDefault(
        state: CombinationState,
        combinations: List<Combination>,
        player: FennelioPlayer,
        players: List<FennelioPlayer>,
        config: GameConfig,
        excludePredicate: (CombinationDetails) -> Boolean = { details ->
            combinations.any(byIdFilterFactory(details.id))
        }
    ): List<CombinationDetails> {
        // Each incoming Combination becomes a CombinationDetails through applyPlayerDecision with
        // no reason. The default predicate matches against the incoming list before that
        // conversion.
        return player.points.combinations.filterNot(excludePredicate) + combinations.map {
            it.applyPlayerDecision(
                playerId = player.playerId,
                state = state,
                config = config,
                players = players,
                reason = null
            )
        }
    }

    /**
     * Verifies the first combination of [playerCombinations] against the player who got the bribe
     */
    fun verifyCombination(
        whoGotBribePlayerId: String,
        playerCombinations: PlayerCombinations,
        players: List<FennelioPlayer>,
        config: GameConfig
    ): CombinationDetails {
        // Only the first combination is checked; first() throws NoSuchElementException on an empty
        // list.
        val combination = playerCombinations.combinations.first() as CombinationDetails
        val player = players.findById(playerCombinations.playerId)
        // A combination the player declined becomes NOT_VERIFIED, no matter who took the bribe.
        if (combination.state == CombinationState.NOT_ACCEPTED) {
            return combination.copy(state = CombinationState.NOT_VERIFIED)
        }
        // With protectBella off, every combination that was not declined is accepted. With it on,
        // the combination is accepted only if the holder or, in team mode, the holder's partner
        // took the bribe. Example: holder P1, partner P3, P3 takes the bribe, so it is ACCEPTED;
        // if P2 takes it, it is REJECTED.
        return if (config.rules.protectBella) {
            val isGotBribe = player.playerId == whoGotBribePlayerId
            // The && short-circuits, so partnerOf runs only when teams are enabled.
            val isTeammateGotBribe = config.playersMode.isFourPlayersByTeam() &&
                    teamsLogicProvider.partnerOf(player.playerId, players).playerId == whoGotBribePlayerId
            if (!isGotBribe && !isTeammateGotBribe) {
                combination.copy(state = CombinationState.REJECTED)
            } else {
                combination.copy(state = CombinationState.ACCEPTED)
            }
        } else {
            combination.copy(state = CombinationState.ACCEPTED)
        }
    }
}
