/*
 * Payload for a move that carries the ids of player turns and the combinations involved.
 */
package app.scene.flow

import app.combination.Combination
import app.scene2.PlayerTurnData

data class CombinationActPayload(
    override val playerTurnIds: List<String>,
    val combinations: List<Combination>
): MovePayload, PlayerTurnData
