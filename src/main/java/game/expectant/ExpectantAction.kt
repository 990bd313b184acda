package game.expectant

import app.action.BaseAction

/**
 * A mechanic action that waits for the players' reply; the client state keeps it wrapped in an
 * ExpectantWrapper until it is finished.
 */
interface ExpectantAction : BaseAction {
    fun isBlocking(): Boolean = false

    fun isAwaiting(): Boolean = true

    fun isAlwaysVisible(): Boolean = false

    fun isAccepted(): Boolean = false

    /** A player can still answer it: it awaits a reply. */
    fun isPlayable(): Boolean = isAwaiting()
}
