/*
 * Game action flagging scene activation, also a LifecycleAction; toString prints the isActive
 * flag.
 */
package app.action3

import game.expectant.LifecycleAction

data class SceneActivationAction(val isActive: Boolean) : GameAction(), LifecycleAction {

    override fun toString(): String {
        return "SceneActivationAction(isActive=$isActive)"
    }
}
