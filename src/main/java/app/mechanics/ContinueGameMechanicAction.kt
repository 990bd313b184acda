/*
 * Asks to continue the game on a table, exposing the table's config and its players' user info
 * through the table and player-state interfaces.
 */
package app.mechanics

import app.table.FennelioTable
import app.action.ActionPayload
import game.reason.ContinueGameReason
import state.PlayerStateAware
import config.GameConfig
import model.GameUserInfo

data class ContinueGameMechanicAction(val table: FennelioTable, val reason : ContinueGameReason, val payload : ActionPayload?) : MechanicAction(), TableMechanicAction, PlayerStateAware {
    override val tableState: GameConfig get() = table.config
    override val events: List<GameUserInfo> get() = table.players.map { it.userInfo }

    /**
     * Prints only the reason, so the table and payload stay out of the text.
     */
    override fun toString(): String = "ContinueGameMechanicAction(reason = $reason)"
}
