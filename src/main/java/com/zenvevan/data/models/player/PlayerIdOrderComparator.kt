/*
 * Same positional ordering for bare id strings; unknown ids get -1 and sort first.
 */
package com.zenvevan.data.models.player

import java.util.Comparator

class PlayerIdOrderComparator(
    private val players: List<String>
) : Comparator<String> {
    override fun compare(a: String, b: String): Int {
        return players
            .indexOf(a)
            .compareTo(players.indexOf(b))
    }
}
