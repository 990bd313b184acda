package app.table.act

import app.mechanics.SceneActMechanicAction
import app.table.FennelioTable as Table

/**
 * A new act of the current scene: the scene keeps its id and data, the act id and data are the
 * action's.
 */
class SceneActReducer {
    fun reduce(table: Table, action: SceneActMechanicAction): Table =
        table.copy(sceneInfo = table.sceneInfo.copy(actId = action.actId, actData = action.actPayload))
}
