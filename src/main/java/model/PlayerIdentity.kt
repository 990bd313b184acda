package model

/**
 * Anything identified by a player id; the list helpers and comparators of this package rely on it.
 */
interface PlayerIdentity {
    val playerId: String
}
