/*
 * Orders strings by their position in players, with absent ones sorting first.
 */
package model

class StringOrderComparator(
    val players: List<String>
) : Comparator<String> {
    override fun compare(
        a: String,
        b: String
    ): Int = players.indexOf(a)
        .compareTo(players.indexOf(b))
}
