/*
 * Lets an action state which scene ids it may run in.
 */
package app.mechanics

import redux.Action

interface SceneMatchMechanicAction : Action {
    fun isSceneAllowed(sceneId : String) : Boolean
}
