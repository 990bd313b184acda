/*
 * Immutable record of one combination: its id, type, state and value.
 */
package game.hand

import app.combination.CombinationState
import app.combination.CombinationType

data class CombinationRecord(
    val id: String,
    val type: CombinationType,
    val state: CombinationState,
    val value: Float
)
