/*
 * Bufferable game action carrying a foreground flag; toString prints that flag by name.
 */
package app.action3

import app.buffer.BufferableAction

data class ForegroundAction(val isForeground: Boolean) : GameAction(), BufferableAction {

    override fun toString(): String {
        return "ForegroundAction(isForeground=$isForeground)"
    }
}
