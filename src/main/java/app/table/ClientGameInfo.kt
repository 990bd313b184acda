/*
 * Client game state: game number and current party only.
 */
package app.table

import app.party.Party

data class ClientGameInfo(
        val gameNumber: Int,
        val party: Party
)
