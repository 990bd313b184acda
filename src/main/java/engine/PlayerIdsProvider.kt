package engine

/**
 * An action that concerns a list of players (PlayerIdsMechanicAction gives them).
 */
interface PlayerIdsProvider
