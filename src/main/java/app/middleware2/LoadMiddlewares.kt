/*
 * On each SceneMechanicAction, dispatches a scene-ended action for the scene id currently in the
 * table state, then a scene-started action for the action's own scene id. Only after both does it
 * pass the action to next.
 */
package app.middleware2

import app.mechanics.SceneMechanicAction
import game.scene.SceneEndedMechanicAction
import game.scene.SceneStartedMechanicAction
import redux.Action
import redux.Middleware
import redux.Store
import app.state.AppState

fun loadMiddleware(): Middleware<AppState> = object : Middleware<AppState> {
    override fun canHandle(action: Action) = action is SceneMechanicAction

    override fun handle(
            store: Store<AppState>,
            next: (Action) -> Unit,
            action: Action
    ) {
        action as SceneMechanicAction
        store.dispatch(SceneEndedMechanicAction(store.state.table.sceneInfo.sceneId))
        store.dispatch(SceneStartedMechanicAction(action.sceneId))
        next(action)
    }
}
