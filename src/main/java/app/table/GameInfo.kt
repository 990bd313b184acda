/*
 * Tracks game number, current and previous party; create() starts at game 0, an empty party, no
 * previous party.
 */
package app.table

import app.party.Party
import app.party.PreviousParty

data class GameInfo(
    val gameNumber: Int,
    val party: Party,
    val previousParty: PreviousParty?
) {

    companion object GameInfoFactory {

        fun create() = GameInfo(
            gameNumber = 0,
            party = Party.empty(),
            previousParty = null
        )
    }
}
