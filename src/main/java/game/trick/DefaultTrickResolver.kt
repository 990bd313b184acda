package game.trick

import cards2.Suit
import config.GameConfig
import game.points.PlayerBytes
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorModel

class DefaultTrickResolver : TrickResolver {

    // Among the top scorers, a tie yields a winner only when none of them is marked.
    override fun pickTrickWinner(
        partyLostState: PlayerBytes,
        playersContainers: List<PlayerPointsCalculatorDecorator>,
        trump: Suit,
        config: GameConfig
    ): PlayerPointsCalculatorDecorator? =
        playersContainers
            .sortedWith(PlayerPointsCalculatorDecorator.ByteStateComparator(partyLostState))
            .filter { it.allNotBytes(partyLostState) }
            .filter { it.sumFinalPointsFor(partyLostState) >= config.pointsMode.value }
            .run { filter { it.sumFinalPointsFor(partyLostState) == first().sumFinalPointsFor(partyLostState) } }
            .run { if (isEmpty()) null else if (size == 1 || none { it.isPlaying }) last() else null }

    /**
     * Throws NoSuchElementException when no player is eligible, so unlike pickTrickWinner it never
     * returns null.
     */
    override fun requireTrickWinner(
        partyLostState: PlayerBytes,
        playersContainers: List<PlayerPointsCalculatorDecorator>,
        trump: Suit
    ): PlayerPointsCalculatorDecorator =
        playersContainers.sortedWith(PlayerPointsCalculatorDecorator.ByteValueComparator(partyLostState))
            .first { it.allNotBytes(partyLostState) }

    /**
     * Pools every player's models and takes the first one under the comparator's order (the most
     * bonus points); an empty pool throws.
     */
    override fun pickWinningCard(
        partyLostState: PlayerBytes,
        players: List<PlayerPointsCalculatorDecorator>,
        trump: Suit
    ): PlayerPointsCalculatorModel =
        players.flatMap { it.playersPoints }
            .sortedWith(PlayerPointsCalculatorModel.ModelByteComparator(partyLostState))
            .first()
}
