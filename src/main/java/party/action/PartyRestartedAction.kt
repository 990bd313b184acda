/*
 * Signals that a party in a room restarts; it implements Action directly, not through PartyAction.
 */
package party.action

import redux.Action

class PartyRestartedAction(
        val roomId: String,
        val partyNumber: Int) : Action {

    /**
     * Two restarts are equal when both the room and the party number match, and the hash adds
     * partyNumber itself after the room hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyRestartedAction) return false

        if (roomId != other.roomId) return false
        if (partyNumber != other.partyNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + partyNumber
        return result
    }

    override fun toString(): String {
        return "PartyRestartedAction(roomId=$roomId, partyNumber=$partyNumber)"
    }

}
