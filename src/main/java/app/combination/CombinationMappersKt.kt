/*
 * Converts between combination forms. toSnapshot keeps only id, type and cards.
 * applyPlayerDecision adds a decided state, config-derived points and the player's seat distance.
 * toScoredCombination replaces cards with a float value.
 */
package app.combination

import config.GameConfig
import fennelio.game.CreatorAwarePlayer
import game.hand.CombinationRecord

fun CombinationModel.toSnapshot(): Combination {
    return Combination(this.id, this.type, this.cards)
}

fun Combination.applyPlayerDecision(
    playerId: String,
    state: CombinationState,
    config: GameConfig,
    players: List<CreatorAwarePlayer>,
    reason: String?
): CombinationDetails {
    // The seat distance goes into the numberOfPlayer slot of CombinationDetails.
    val playerIndex: Int = CombinationDetails.seatDistanceFor(playerId, players)
    return CombinationDetails(
        id,
        type,
        state,
        cards,
        CombinationModel.getCombinationPoints(type, config),
        playerIndex,
        reason
    )
}

fun CombinationDetails.toScoredCombination(value: Float): CombinationRecord {
    return CombinationRecord(this.id, this.type, this.state, value)
}
