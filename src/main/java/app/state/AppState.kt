package app.state

import app.action.ActionPayload
import app.config.GameLifecycleState
import app.table.FennelioTable
import game.reason.TerminationGameReason
import timer.TimerTag

/**
 * The root state of a game store: the table (absent until the game starts or is continued), the
 * client state, the game's lifecycle, why it finished, the last error and the running timers.
 */
data class AppState(
    val savedTable: FennelioTable? = null,
    val clientState: ActionPayload? = null,
    val lifecycleState: GameLifecycleState = GameLifecycleState.CREATING,
    val reason: TerminationGameReason? = null,
    val errorMessage: String? = null,
    val timers: List<TimerTag> = emptyList(),
) {
    /**
     * Throws when no table exists yet; read it only where [isTableExists].
     */
    val table: FennelioTable
        get() = checkNotNull(savedTable) { "The table does not exist yet" }

    /** The table, as the older screens read it. */
    fun table() = table

    val isTableExists: Boolean
        get() = savedTable != null

    /**
     * A table exists and the game has left its creating state (it may have finished since).
     */
    val isGameStarted: Boolean
        get() = isTableExists && lifecycleState != GameLifecycleState.CREATING

    val isTimerActive: Boolean
        get() = timers.isNotEmpty()
}
