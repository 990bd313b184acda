package app.table.scene

import app.combination.Combination
import app.combination.CombinationState
import app.combination.applyPlayerDecision
import app.scene2.CalcPointsSceneData
import app.scene2.PreviewSceneData
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer

/**
 * Player updates when a scene starts.
 */
class PlayerSceneReducer {
    /** Before a deal: the player holds [cards] and shuffles when he is [shufflerId]. */
    fun updatePlayer(player: FennelioPlayer, cards: List<GameCard>, shufflerId: String): FennelioPlayer =
        player.copy(cards = cards, options = player.options.copy(isShuffleCards = player.playerId == shufflerId))

    /** The trade deal: the player's hand is [playerCards], [turnId] shuffled. */
    fun reduceTrade(player: FennelioPlayer, playerCards: List<GameCard>, turnId: String): FennelioPlayer =
        updatePlayer(player, playerCards, turnId)

    /** The card lot: only its winner is marked as having won it. */
    fun reducePreview(player: FennelioPlayer, preview: PreviewSceneData): FennelioPlayer =
        player.copy(options = player.options.copy(isWonCardLot = player.playerId == preview.whoWonCardLotPlayerId))

    /** The party's points: party and game winners and the biggest earner are marked; each player keeps his game points. */
    fun reduceCalcPoints(player: FennelioPlayer, calcPoints: CalcPointsSceneData): FennelioPlayer =
        player.copy(
            options = player.options.copy(
                isPartyWinner = player.playerId in calcPoints.partyWinners,
                isGameWinner = calcPoints.gameWinners?.contains(player.playerId) == true,
                isEarnedBiggestPointInLastGame = player.playerId == calcPoints.earnedBiggestPointPlayerId,
            ),
            points = player.points.copy(
                earnedPoints = calcPoints.points.flatMap { it.playersPoints }.single { it.playerId == player.playerId }.finalGamePoints,
            ),
        )

    /**
     * The second deal: [playerCards] join the hand, and the player's [combinations] join his
     * points, not yet verified.
     */
    fun reduceEarnPoints(
        player: FennelioPlayer,
        playerCards: List<GameCard>,
        combinations: List<Combination>,
        config: GameConfig,
        players: List<FennelioPlayer>,
        trumpCardSuit: Suit,
    ): FennelioPlayer = player.copy(
        cards = player.cards + playerCards,
        points = player.points.copy(combinations = player.points.combinations + combinations.map {
            it.applyPlayerDecision(player.playerId, CombinationState.NOT_VERIFIED, config, players, null)
        }),
    )
}
