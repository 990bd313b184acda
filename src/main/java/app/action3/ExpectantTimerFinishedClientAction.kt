package app.action3

import app.buffer.ReleaseBufferTrigger
import game.expectant.LifecycleAction

/**
 * Also a LifecycleAction, unlike the stage-completed action keyed the same way. A finished
 * expectant releases the buffered actions (its own action among them).
 */
data class ExpectantTimerFinishedClientAction(val expectantId: String) : ExpectantClientAction(), LifecycleAction,
    ReleaseBufferTrigger
