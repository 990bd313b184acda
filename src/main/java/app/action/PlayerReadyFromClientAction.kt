/*
 * Client action marking the sending player ready, carrying no other data.
 */
package app.action

data class PlayerReadyFromClientAction(
    override val playerId: String,
) : BaseClientAction(), ClientAction
