package app.table.scene

import app.combination.CombinationDetails
import config.GameConfig
import game.hand.CombinationRecord
import game.hand.PlayerHand

/**
 * Keeps the player's combinations in his hand's records: a combination replaces the record with
 * its id, a new one is added; the record's value is the combination's points (0 when unknown).
 */
class PlayerHandReducer {
    fun reduceHand(
        playerId: String,
        hand: PlayerHand,
        combinations: List<CombinationDetails>,
        config: GameConfig,
    ): PlayerHand {
        val records = combinations.map { CombinationRecord(it.id, it.type, it.state, (it.points ?: 0).toFloat()) }
        return hand.copy(
            combinationRecords = hand.combinationRecords.filterNot { old -> records.any { it.id == old.id } } + records
        )
    }
}
