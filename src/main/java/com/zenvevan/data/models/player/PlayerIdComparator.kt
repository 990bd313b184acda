/*
 * Orders players lexicographically by their string playerId, using String.compareTo.
 */
package com.zenvevan.data.models.player

import java.util.Comparator

object PlayerIdComparator : Comparator<PlayerIdContract> {
    override fun compare(a: PlayerIdContract, b: PlayerIdContract): Int {
        return a.playerId.compareTo(b.playerId)
    }
}
