/*
 * Sorts players by where their id sits in the given list; ids missing from it get -1 and sort
 * first.
 */
package com.zenvevan.data.models.player

import java.util.Comparator

class PlayerIdContractOrderComparator(
    private val players: List<String>
) : Comparator<PlayerIdContract> {
    override fun compare(a: PlayerIdContract, b: PlayerIdContract): Int {
        return players
            .indexOf(a.playerId)
            .compareTo(players.indexOf(b.playerId))
    }
}
