/*
 * Declares the scoring operations of a game: scoring a finished round, rating a dealt hand against
 * a trump, weighing a combination by its verification state, and summarising points per cell or
 * per team.
 */
package app.scoring

import app.combination.CombinationDetails
import app.combination.CombinationFactory
import app.config.PointItem
import app.party.Party
import card.distribution.DistributionMode
import cards2.GameCard
import cards2.Suit
import config.GameConfig
import fennelio.game.FennelioPlayer
import game.points.CalculatedPoints
import game.points.PointsCell

interface ScoringLogic {
    /**
     * The factory is passed in so that scoring can create bonus and fine combinations.
     */
    fun calculateRound(players: List<FennelioPlayer>, config: GameConfig, party: Party, combinationsFactory: CombinationFactory): CalculatedPoints

    fun evaluateHand(playerCards: List<GameCard>, selectedTrump: Suit, dealerStrategy: DistributionMode): Float

    fun buildPlayerPoints(players: List<FennelioPlayer>, points: List<PointsCell>): List<PointItem>

    fun scoreCombination(combination: CombinationDetails): Float

    fun buildPlayerGroups(players: List<FennelioPlayer>, config: GameConfig): List<PointItem>
}
