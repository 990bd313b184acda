package app.action3

import app.buffer.BufferableAction

/**
 * Stateless singleton, bufferable like ErrorAction; toString prints the bare name.
 */
object ResetErrorAction : GameAction(), BufferableAction {

    override fun toString(): String {
        return "ResetErrorAction"
    }
}
