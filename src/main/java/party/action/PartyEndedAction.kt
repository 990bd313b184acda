/*
 * Carries the results of a finished party in a room: who committed, who won the party, and
 * optionally the game losers, game winners and per-player lucky factors. Equality and hashing
 * compare array contents rather than array references, and use only some of the fields.
 */
package party.action

import model.PlayerLuckyFactor

class PartyEndedAction(val roomId: String,
                       val partyNumber: Int,
                       val earnedBiggestPointPlayerId: String,
                       val partyCommitted: Array<String>,
                       val partyWinners: Array<String>,
                       val gameLosers: Array<String>?,
                       val gameWinners: Array<String>?,
                       val luckyFactors: Array<PlayerLuckyFactor>?) : PartyAction() {

    /**
     * Compares roomId, earnedBiggestPointPlayerId and the array contents element by element, in
     * order; partyNumber and luckyFactors are not compared, so two actions that differ only there
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartyEndedAction) return false

        if (roomId != other.roomId) return false
        if (earnedBiggestPointPlayerId != other.earnedBiggestPointPlayerId) return false
        if (!partyCommitted.contentEquals(other.partyCommitted)) return false
        if (!partyWinners.contentEquals(other.partyWinners)) return false
        // A null list equals only another null list, and two non-null lists must hold the same ids
        // in the same order.
        if (gameLosers != null) {
            if (other.gameLosers == null) return false
            if (!gameLosers.contentEquals(other.gameLosers)) return false
        } else if (other.gameLosers != null) return false
        if (gameWinners != null) {
            if (other.gameWinners == null) return false
            if (!gameWinners.contentEquals(other.gameWinners)) return false
        } else if (other.gameWinners != null) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, with a null array contributing 0, so equal
     * actions always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + earnedBiggestPointPlayerId.hashCode()
        result = 31 * result + partyCommitted.contentHashCode()
        result = 31 * result + partyWinners.contentHashCode()
        result = 31 * result + (gameLosers?.contentHashCode() ?: 0)
        result = 31 * result + (gameWinners?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints partyCommitted under the label whoPlays, and null arrays print as null.
        return "PartyEndedAction(roomId='$roomId', partyNumber=$partyNumber, earnedBiggestPointPlayerId='$earnedBiggestPointPlayerId', whoPlays=${partyCommitted.contentToString()}, partyWinners=${partyWinners.contentToString()}, gameLosers=${gameLosers?.contentToString()}, gameWinners=${gameWinners?.contentToString()}, luckyFactors=${luckyFactors?.contentToString()})"
    }


}
