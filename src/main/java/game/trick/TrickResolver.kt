/*
 * Declares how a trick's outcome is chosen from players' points under a PlayerBytes state: an
 * optional winner, a required winner and a winning card model.
 */
package game.trick

import cards2.Suit
import config.GameConfig
import game.points.PlayerBytes
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorModel

interface TrickResolver {
    /**
     * May return null when no player qualifies.
     */
    fun pickTrickWinner(
        partyLostState: PlayerBytes,
        playersContainers: List<PlayerPointsCalculatorDecorator>,
        trump: Suit,
        config: GameConfig
    ): PlayerPointsCalculatorDecorator?
    fun requireTrickWinner(
        partyLostState: PlayerBytes,
        playersContainers: List<PlayerPointsCalculatorDecorator>,
        trump: Suit,
    ): PlayerPointsCalculatorDecorator
    fun pickWinningCard(
        partyLostState: PlayerBytes,
        players: List<PlayerPointsCalculatorDecorator>,
        trump: Suit
    ): PlayerPointsCalculatorModel
}
