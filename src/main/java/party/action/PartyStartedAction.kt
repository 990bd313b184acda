/*
 * Announces a party starting in a room with its ordered player ids, whether it is the first party,
 * and the party and game numbers.
 */
package party.action

class PartyStartedAction(val roomId: String,
                         val partyNumber: Int,
                         val players: Array<String>,
                         val isFirstParty: Boolean,
                         val gameNumber: Int) : PartyAction() {

    /**
     * Only roomId, the player contents in order, and isFirstParty decide equality; partyNumber and
     * gameNumber are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyStartedAction) return false

        if (roomId != other.roomId) return false
        if (!players.contentEquals(other.players)) return false
        if (isFirstParty != other.isFirstParty) return false

        return true
    }

    /**
     * Mixes the same three fields that equals uses, so equal actions keep equal hashes.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + players.contentHashCode()
        result = 31 * result + isFirstParty.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartyStartedAction(roomId='$roomId', partyNumber=$partyNumber, players=${players.contentToString()}, isFirstParty=$isFirstParty, gameNumber=$gameNumber)"
    }


}
