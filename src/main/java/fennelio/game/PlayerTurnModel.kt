/*
 * Pairs a tag with the player ids it concerns; a single id becomes a one-element list.
 */
package fennelio.game

data class PlayerTurnModel(
    val tag: String,
    val playerIds: List<String>
) {
    constructor(tag: String, playerId: String) : this(tag, listOf(playerId))

    fun joinPlayerIds(): String = playerIds.joinToString(",")
}
