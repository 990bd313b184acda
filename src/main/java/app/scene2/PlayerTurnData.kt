/*
 * Turn-order holder; playerTurnIdsText joins ids with ", ", e.g. "a, b".
 */
package app.scene2

interface PlayerTurnData {
    val playerTurnIds: List<String>

    val playerTurnIdsText: String
        get() = playerTurnIds.joinToString()
}
