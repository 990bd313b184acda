/*
 * Orders identities by the position of their ids in players; ids not in the list get -1 and sort
 * first.
 */
package model

class PlayerOrderComparator(
    val players: List<String>
) : Comparator<PlayerIdentity> {
    override fun compare(
        a: PlayerIdentity,
        b: PlayerIdentity
    ): Int = players.indexOf(a.playerId)
        .compareTo(players.indexOf(b.playerId))
}
