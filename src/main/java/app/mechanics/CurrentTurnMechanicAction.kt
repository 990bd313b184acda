/*
 * Ties player identity to the turn: playerId always returns currentTurnPlayerId.
 */
package app.mechanics

import model.PlayerIdentity

interface CurrentTurnMechanicAction : BaseMechanicAction, PlayerIdentity {
    val currentTurnPlayerId : String
    override val playerId : String
        get() {
        return currentTurnPlayerId
    }
}
