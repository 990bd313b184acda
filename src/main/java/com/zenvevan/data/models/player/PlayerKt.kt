/*
 * Helpers for finding, filtering and indexing players in lists by id or by turn state.
 */
package com.zenvevan.data.models.player

import com.zenvevan.data.models.exceptions.MechanicException

val byIdPlayerPredicate: (playerId: String) -> (PlayerIdContract) -> Boolean = { playerId ->
    { p: PlayerIdContract -> p.playerId == playerId }
}

/**
 * A player's turn is active in either progress mode; isProgress already covers attention mode too.
 */
val playerTurnPredicate: (Player) -> Boolean = { player ->
    player.state.isProgress || player.state.isProgressAttentionMode
}

fun <T : Player> List<T>.filterPlayerTurn(): List<T> {
    return filter(playerTurnPredicate)
}

fun <T : PlayerIdContract> List<T>.filterByPlayerId(playerId: String): List<T> =
    filter(byIdPlayerPredicate(playerId))

fun <T : PlayerIdContract> List<T>.getPlayer(playerId: String): T {

    val predicate = byIdPlayerPredicate(playerId)
    // singleOrNull also returns null when the id occurs twice, so duplicates throw just like a
    // missing id.
    return singleOrNull { predicate(it) }
        ?: throw MechanicException("Can't find player by id:$playerId, in $this")
}

/**
 * Index follows list order, e.g. [b, a] gives (b,0),(a,1).
 */
fun List<PlayerIdContract>.mapWithIndex(): List<PlayerIndex> {
    return mapIndexed { i, p -> PlayerIndex(p.playerId, i) }
}
