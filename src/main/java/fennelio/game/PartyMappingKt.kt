/*
 * Converts a points calculator into PointsCell snapshots evaluated against one shared PlayerBytes
 * value.
 */
package fennelio.game

import game.points.PlayerBytes
import game.points.PlayerPointsCalculatorDecorator
import game.points.PlayerPointsCalculatorModel
import game.points.PlayerPointsCell
import game.points.PointsCell

/**
 * Every player cell gets the same state, and the party byte state covers the calculator's player
 * ids.
 */
fun PlayerPointsCalculatorDecorator.toPartyLostState(
    partyLostState: PlayerBytes
): PointsCell =
    PointsCell(
        playersPoints.map { p -> p.toPartyLostPlayer(partyLostState) },
        partyLostState.byteStateOfAll(getPlayerIds())
    )

/**
 * Bonus and state-based final points depend on the argument; the other values come from the model.
 */
fun PlayerPointsCalculatorModel.toPartyLostPlayer(
    partyLostState: PlayerBytes
): PlayerPointsCell =
    PlayerPointsCell(
        playerId,
        beforeEarnedPoints,
        getEarnedCardsPoints(),
        getFinalPoints(),
        bonusPointsFor(partyLostState),
        finalPointsFor(partyLostState),
        getAllCombinations()
    )
