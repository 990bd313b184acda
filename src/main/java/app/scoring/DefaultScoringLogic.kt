/*
 * Scores one round by grouping players into cells and comparing the cell that holds the suit
 * chooser against the rest. In four-player team mode there is one cell per team; otherwise there
 * is one cell per player. Cells with no earned cards are fined first. resolveWinningCell then
 * settles BYTE, HANGING_BYTE or NOT_BYTE and moves bonus points between cells, and only after that
 * does the trick resolver name the winners. The other overrides are standalone helpers for hand
 * strength, combination weight and point summaries.
 */
package app.scoring

import app.combination.CombinationFactory
import app.combination.CombinationDetails
import app.combination.CombinationState
import app.combination.CombinationType
import app.config.PointItem
import app.party.Party
import app.teams.PlayerTeams
import card.distribution.DistributionMode
import cards2.GameCard
import cards2.Suit
import cards2.strengthAgainst
import cards2.valueAgainst
import config.GameConfig
import config.PlayersMode
import fennelio.game.FennelioPlayer
import fennelio.game.findOnlyChoseSuit
import fennelio.game.toPartyLostState
import rules.Rules
import game.points.CalculatedPoints
import game.points.PlayerBytes
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorDecorator.Companion.distribute
import game.points.PlayerPointsCalculatorModel
import game.points.PointsCell
import game.trick.TrickResolver
import model.findById
import player.state.ByteState

class DefaultScoringLogic(
    teamsLogicProvider: PlayerTeams, private val pointsWinnersProvider: TrickResolver
) : ScoringLogic {
    private val teamsLogic = teamsLogicProvider

    /**
     * The steps run in a fixed order: fines come before sums are compared, and the trick resolver
     * receives cells that already carry bonuses and fines.
     */
    override fun calculateRound(
        players: List<FennelioPlayer>,
        config: GameConfig,
        party: Party,
        combinationsFactory: CombinationFactory,
    ): CalculatedPoints {
        val trump = party.requireTrump()
        val playerWhoPlayed = players.findOnlyChoseSuit()
        val cells = buildCells(config.playersMode, playerWhoPlayed.playerId, trump, players)
        applyCellRules(cells, config.rules, combinationsFactory)

        val playerBytes = resolveWinningCell(config, cells, combinationsFactory)

        val trickWinners = pointsWinnersProvider.requireTrickWinner(playerBytes, cells, trump)
        val bytesCollector = pointsWinnersProvider.pickWinningCard(playerBytes, cells, trump)
        val gameWinners = pointsWinnersProvider.pickTrickWinner(playerBytes, cells, trump, config)
        // The lost states follow the cell order from buildCells, and gameWinners may be null,
        // which passes through as a null list.
        return CalculatedPoints(bytesCollector.playerId, trickWinners.playersPoints.map { it.playerId }, gameWinners?.playersPoints?.map { it.playerId }, cells.sumOf { it.sumBonusPointsFor(playerBytes) }, cells.map { it.toPartyLostState(playerBytes) })
    }

    /**
     * Only EQUAL_HAND_BY_VALUE scores each card in the context of the whole hand; every other mode
     * sums per-card strength independently.
     */
    override fun evaluateHand(playerCards: List<GameCard>, selectedTrump: Suit, dealerStrategy: DistributionMode): Float = when (dealerStrategy) {
        DistributionMode.BASED_ON_PREVIOUS, DistributionMode.FAKE, DistributionMode.RANDOM, DistributionMode.EQUAL_HAND_BY_POINTS -> playerCards.sumOf { it.strengthAgainst(selectedTrump) }

        DistributionMode.EQUAL_HAND_BY_VALUE -> playerCards.sumOf { it.valueAgainst(selectedTrump, playerCards) }
    }.toFloat()

    override fun buildPlayerPoints(players: List<FennelioPlayer>, points: List<PointsCell>): List<PointItem> {
        return points.map {
            // This local shadows the parameter, but its initializer still reads the parameter, so
            // ids are looked up among all players.
            val players = it.playersPoints.map { playerPoints -> players.findById(playerPoints.playerId).userInfo }
            PointItem(players, it.getTotalCards())
        }
    }

    override fun scoreCombination(combination: CombinationDetails): Float {
        val score = combination.getPointsOrZero()
        return when (combination.state) {
            CombinationState.NOT_VERIFIED, CombinationState.VERIFYING, CombinationState.ACCEPTED -> score.toFloat()

            // Combinations that failed or were withdrawn keep half their points: one worth 20
            // scores 10, while one still verifying scores 20.
            CombinationState.NOT_ACCEPTED, CombinationState.REJECTED, CombinationState.CANCELED -> score / 2f
        }
    }

    override fun buildPlayerGroups(players: List<FennelioPlayer>, config: GameConfig): List<PointItem> = if (config.playersMode.isFourPlayersByTeam()) {
        teamsLogic.splitIntoTeams(players).map { team ->
            PointItem(team.map { it.userInfo }, team.map { it.points }.sumOf { it.earnedPoints })
        }
    } else {
        players.map { PointItem(listOf(it.userInfo), it.points.earnedPoints) }
    }

    /**
     * The sum is taken before the cancellation below. The receiving cell's own verifying bonuses
     * are accepted rather than cancelled, and callers pass cells without the receiving cell.
     */
    fun addHangingBonus(cell: PlayerPointsCalculatorDecorator, cells: List<PlayerPointsCalculatorDecorator>, combinationsFactory: CombinationFactory) {
        cell.playersPoints.distribute(cells.flatMap { it.playersPoints }.sumOf { it.sumVerifyingBonusPoints() }, CombinationType.BONUS_HANGING_BYTE, combinationsFactory = combinationsFactory)
        cell.playersPoints.onEach { it.acceptVerifyingBonus() }
        cells.flatMap { it.playersPoints }.onEach { it.cancelVerifyingBonus() }
    }

    fun applyCellRules(cells: List<PlayerPointsCalculatorDecorator>, rules: Rules, combinationsFactory: CombinationFactory) {
        cells.filter { !it.anyEarnedCards() }.forEach { it.applyNoBribesFine(rules, combinationsFactory) }
    }

    /**
     * In team mode, the first listed player's team anchors the split: the opponents' cell comes
     * first, and a cell is playing if it holds the chooser.
     */
    fun buildCells(playersMode: PlayersMode, playerWhoPlayedId: String, trump: Suit, players: List<FennelioPlayer>): List<PlayerPointsCalculatorDecorator> {
        return if (playersMode.isFourPlayersByTeam()) {
            val teamLeader = teamsLogic.teamOf(players.first().playerId, players)
            val opponentCombinations = teamsLogic.opponentsOf(teamLeader, players).map { createCombination(it, trump) }
            val leaderCombinations = teamsLogic.playersInTeam(teamLeader, players).map { createCombination(it, trump) }
            listOf(PlayerPointsCalculatorDecorator(opponentCombinations.any { it.playerId == playerWhoPlayedId }, opponentCombinations.toMutableList()), PlayerPointsCalculatorDecorator(leaderCombinations.any { it.playerId == playerWhoPlayedId }, leaderCombinations.toMutableList()))
        } else {
            players.map {
                PlayerPointsCalculatorDecorator(playerWhoPlayedId == it.playerId, mutableListOf(createCombination(it, trump)))
            }
        }
    }

    fun addPlayerBonus(
        playerBytes: PlayerBytes, cell: PlayerPointsCalculatorDecorator, cells: List<PlayerPointsCalculatorDecorator>, winners: List<PlayerPointsCalculatorDecorator>, rules: Rules, combinationsFactory: CombinationFactory
    ) {
        // Without shared wins only the first of the top-scoring winners gets the bonus
        val bonusCells = when {
            // Because winners is sorted by the comparator, the filter always keeps
            // winners.first(), so this yields exactly that one cell.
            !rules.distributePoints -> winners.filter { it.sumPlayerPoints() == winners.first().sumPlayerPoints() }.take(1)
            else -> cells
        }
        // The playing cell's whole total goes out as BONUS_AFTER_PLAYER_BYTE before the playing
        // cell is fined for a third byte.
        bonusCells.flatMap { it.playersPoints }.distribute(cell.sumPlayerPoints(), CombinationType.BONUS_AFTER_PLAYER_BYTE, combinationsFactory = combinationsFactory)
        cell.applyThirdByteFine(playerBytes, rules, combinationsFactory)
    }

    fun resolveWinningCell(config: GameConfig, pointsCells: List<PlayerPointsCalculatorDecorator>, combinationsFactory: CombinationFactory): PlayerBytes {
        // single throws unless exactly one cell holds the chooser.
        val cell = pointsCells.single { it.isPlaying }
        val others = pointsCells.filter { !it.isPlaying }

        val originalPoints = cell.sumPlayerPoints()
        // Only strictly higher sums beat the playing cell. With the playing cell at 80, others at
        // 90 and 70 give BYTE, others at 80 and 70 give HANGING_BYTE, and others at 60 and 70 give
        // NOT_BYTE.
        val winners = others.filter { it.sumPlayerPoints() > originalPoints }.sortedWith(PlayerPointsCalculatorDecorator.PointsComparator)
        if (winners.any()) {
            val playerBytes = PlayerBytes(cell.getPlayerIds().toMutableList(), ByteState.BYTE)
            addPlayerBonus(playerBytes, cell, others, winners, config.rules, combinationsFactory)
            // The top winner collects pending verifying bonuses from every other cell, the playing
            // cell included.
            addHangingBonus(winners.first(), pointsCells.filter { it != winners.first() }, combinationsFactory)
            return playerBytes
        } else {
            // A tie with the playing cell leaves the round hanging
            return if (others.any { it.sumPlayerPoints() == originalPoints }) {
                cell.distributeHangingByteBonus(combinationsFactory)
                PlayerBytes(cell.getPlayerIds().toMutableList(), ByteState.HANGING_BYTE)
            } else {
                addHangingBonus(cell, others, combinationsFactory)
                PlayerBytes(cell.getPlayerIds().toMutableList(), ByteState.NOT_BYTE)
            }
        }
    }

    /**
     * The earned cards and combinations go into new lists, so adding to or removing from the
     * model's lists leaves the player's lists unchanged.
     */
    fun createCombination(player: FennelioPlayer, trump: Suit): PlayerPointsCalculatorModel {
        return PlayerPointsCalculatorModel(
            player.playerId, player.options.countOfBytes, player.points.earnedPoints, trump, player.points.earnedCards.toMutableList(), player.points.combinations.toMutableList()
        )
    }
}
