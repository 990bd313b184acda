/*
 * Describes an error with a required TerminationGameReason and an optional message and user info;
 * equals and hashCode cover all three fields, so equal errors compare equal inside ClientState.
 */
package app.round

import game.reason.TerminationGameReason
import model.GameUserInfo

class ErrorState(
    val message: String? = null,
    val userInfo: GameUserInfo? = null,
    val reason: TerminationGameReason
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorState) return false
        if (message != other.message) return false
        if (userInfo != other.userInfo) return false
        if (reason != other.reason) return false
        return true
    }

    /**
     * A null message or userInfo adds 0 to the hash through Kotlin's nullable hashCode extension.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + userInfo.hashCode()
        result = 31 * result + reason.hashCode()
        return result
    }

    override fun toString(): String {
        return "ErrorState(message=$message, userInfo=$userInfo, reason=$reason)"
    }
}
