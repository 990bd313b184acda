/*
 * Identifies a player's turn timer by player id alone.
 */
package app.botturn

import timer.TimerTag

data class PlayerTurnTimerTag(val playerId: String, val tag: String, val afterReconnection: Boolean = false) : TimerTag {
    /**
     *  If we find timer with same player id we return true
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            this::class.java != other::class.java -> false
            else -> if (other is PlayerTurnTimerTag) {
                // The tag and afterReconnection are ignored, so two tags for the same player with
                // different values are equal.
                this.playerId == other.playerId
            } else false
        }
    }

    override fun hashCode(): Int {
        // Hashing only playerId keeps hashCode consistent with equals.
        return playerId.hashCode()
    }
}
