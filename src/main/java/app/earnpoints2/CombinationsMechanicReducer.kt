package app.earnpoints2

import app.combination.Combination
import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationType
import app.combination.PlayerCombinations
import app.combination.findById as findCombinationById
import app.combination.getByIdFilterFactory
import app.combination.interactor.CombinationsInteractor
import app.combination.updateCombination
import config.GameConfig
import app.dealer.DealerReducer
import app.error.CombinationNotFoundException
import app.mechanics.CombinationChoiceMechanicAction
import app.mechanics.WinnerCombinationsMechanicAction
import app.state.AppState
import app.table.scene.PlayerHandReducer
import app.teams.TeamsLogicProvider
import fennelio.game.FennelioPlayer
import fennelio.game.Player
import game.points.PlayerPoints
import model.getPlayerByIdFilterFactory
import model.requireById
import util.replaceWhere

/**
 * Reducer for combination announcements and their verification. Each function returns a new
 * AppState and leaves the given one unchanged.
 */
class CombinationsMechanicReducer(
    private val teamsLogicProvider: TeamsLogicProvider,
    private val combinationsInteractor: CombinationsInteractor,
    private val dealerReducer: DealerReducer,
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
        val player: FennelioPlayer = table.players.requireById(action.currentTurnPlayerId)
        val playerPoints = player.points
        val combinationState =
            if (action.isAnnounced) CombinationState.ACCEPTED else CombinationState.NOT_ACCEPTED
        val players = table.players

        val playerPointUpdated: PlayerPoints = playerPoints.copy(
            combinations = buildPlayerCombinationsOrDefault(
                state = combinationState,
                combinations = action.combinations,
                player = player,
                players = players,
                config = table.config
            )
        )
        // last() throws NoSuchElementException when action.combinations is empty. Only the last
        // announced combination decides the table-side effect below.
        val combinationDetails = playerPointUpdated.combinations.findCombinationById(
            action.combinations.last().id
        )

        if (combinationDetails.state == CombinationState.ACCEPTED) {
            when (combinationDetails.type) {
                // The seven and the trump card trade places. The combination's last card becomes
                // the deck's trump card, and the old trump card goes into the player's cards.
                CombinationType.SEVEN_TRUMP -> {
                    // the player's seven takes the place of the trump card in the deck
                    val cardTrump = combinationDetails.cardsOrEmpty.last()
                    val card = table.cardDeck.trumpCard
                    val cardDeck = table.cardDeck.copy(trumpCard = cardTrump)
                    // removeCard runs before addCard, so the player's card count stays the same
                    // after the swap.
                    val stateUpdatedPlayers = table.players.replaceWhere(
                        player.copy(
                            cards = dealerReducer.addCard(
                                dealerReducer.removeCard(
                                    cards = player.cards,
                                    what = cardTrump
                                ), card
                            ), points = playerPointUpdated
                        ),
                        getPlayerByIdFilterFactory()(player.id)
                    )

                    return state.copy(
                        table = table.copy(
                            players = stateUpdatedPlayers, cardDeck = cardDeck
                        )
                    )
                }

                // Accepting four sevens changes nothing on the table. It falls through to the
                // points-only update below.
                CombinationType.FOUR_SEVENS -> {
                }

                else -> throw CombinationNotFoundException("Can't support this combination $combinationDetails")
            }
        }

        // Reached when the combination is NOT_ACCEPTED or FOUR_SEVENS. Only the player's points
        // change.
        return state.copy(
            table = table.copy(
                players = table.players.replaceWhere(
                    player.copy(points = playerPointUpdated),
                    getPlayerByIdFilterFactory()(player.id)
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

        // associate keeps the last entry per playerId, so duplicate player ids in the action
        // overwrite earlier ones.
        val winnerCombinations: Map<String, List<CombinationDetails>> = action.winnerCombinations
            .associate { combinations ->
                combinations.playerId to combinations.combinations.map {
                    it.updateCombination(
                        playerId = combinations.playerId,
                        combinationState = CombinationState.ACCEPTED,
                        config = config, players = players, combinationReason = combinations.reason
                    )
                }
            }

        // Players already in winnerCombinations are dropped here. A winner's own verifying
        // combinations are therefore not forced to NOT_ACCEPTED.
        val verifyingCombinations: Map<String, List<CombinationDetails>> = combinationsInteractor
            .createVerifyingCombinations(players)
            .filterNot { winnerCombinations.containsKey(it.playerId) }
            .associate { combinations ->
                combinations.playerId to combinations.combinations.map {
                    it.copy(state = CombinationState.NOT_ACCEPTED)
                }
            }

        val playersAfterReducing = players
            .map { player ->
                when {
                    winnerCombinations.containsKey(player.id) || verifyingCombinations.containsKey(player.id) -> {
                        // Because of that filter, at most one of the two lists is non-empty for a
                        // given player.
                        val allCombination = winnerCombinations[player.id].orEmpty() +
                                verifyingCombinations[player.id].orEmpty()
                        player.copy(
                            hand = playerHandReducer.reduceHand(
                                playerId = player.id,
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
        return state.copy(table = table.copy(players = playersAfterReducing))
    }

    /**
     * Player combinations without the excluded ones, followed by [combinations]
     */
    fun mergeCombinationsOrDefault(
        player: FennelioPlayer,
        combinations: List<CombinationDetails>,
        excludePredicate: (CombinationDetails) -> Boolean = { details ->
            combinations.any(getByIdFilterFactory()(details.id))
        }
    ): List<CombinationDetails> {
        // Entries whose id appears in [combinations] are dropped, and the new ones are appended at
        // the end. With existing [A, B, C] and incoming [B'], the result is [A, C, B'].
        return player.points.combinations.filterNot(excludePredicate) + combinations
    }

    /**
     * Player combinations without the excluded ones, followed by [combinations] in the given [state]
     */
    fun buildPlayerCombinationsOrDefault(
        state: CombinationState,
        combinations: List<Combination>,
        player: FennelioPlayer,
        players: List<Player>,
        config: GameConfig,
        excludePredicate: (CombinationDetails) -> Boolean = { details ->
            combinations.any(getByIdFilterFactory()(details.id))
        }
    ): List<CombinationDetails> {
        // Same replace-by-id rule as mergeCombinationsOrDefault. Each incoming combination gets
        // [state] and a null reason.
        return player.points.combinations.filterNot(excludePredicate) + combinations.map {
            it.updateCombination(
                playerId = player.id,
                combinationState = state,
                config = config,
                players = players,
                combinationReason = null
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
        // first() throws NoSuchElementException on an empty list. Any combinations after the first
        // are ignored.
        val combination = playerCombinations.combinations.first()
        val player = players.requireById(playerCombinations.playerId)
        // A combination the player did not accept is never checked against the bribe rule.
        if (combination.state == CombinationState.NOT_ACCEPTED) {
            return combination.copy(state = CombinationState.NOT_VERIFIED)
        }
        // When the rule is off, an accepted combination always stays ACCEPTED.
        return if (config.rules.bellaRequiresBribe) {
            val isGotBribe = player.id == whoGotBribePlayerId
            // The && short-circuits, so getTeammate runs only when teams are enabled.
            val isTeammateGotBribe = config.teams.isEnabled &&
                    teamsLogicProvider.getTeammate(player.id, players).id == whoGotBribePlayerId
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
