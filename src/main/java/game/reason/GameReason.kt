/*
 * Sealed interface whose implementations must each expose a playerId.
 */
package game.reason

 sealed interface GameReason {
        val playerId: String
    }
