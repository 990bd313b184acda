package app.action3

import app.buffer.BufferableAction
import game.engine.GameEngineEvent

/**
 * Stateless singleton, bufferable like ErrorAction; toString prints the bare name. It clears an
 * error that finished the game, so it passes the finished-game guard.
 */
object ResetErrorAction : GameAction(), BufferableAction, GameEngineEvent {

    override fun isAllowedAfterFinish() = true

    override fun toString(): String {
        return "ResetErrorAction"
    }
}
