package app.action3

import game.expectant.LifecycleAction

/**
 * Also a LifecycleAction, unlike the stage-completed action keyed the same way.
 */
data class ExpectantTimerFinishedClientAction(val expectantId: String) : ExpectantClientAction(), LifecycleAction
