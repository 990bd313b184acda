/*
 * Exposes a table's game config and its users' info from an action.
 */
package app.mechanics

import config.GameConfig
import model.GameUserInfo
import redux.Action

interface TableMechanicAction : Action {
    val tableState : GameConfig
    val events : List<GameUserInfo>
}
