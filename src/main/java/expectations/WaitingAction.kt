package expectations

/**
 * An action that waits for the players (a player's turn, readiness).
 */
interface WaitingAction {
    fun isWaiting(): Boolean
}
