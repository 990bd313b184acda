package state

/**
 * An action that changes a player's state (turn, readiness, connection).
 */
interface PlayerStateAware
