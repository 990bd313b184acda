/*
 * Client action carrying the player's yes-or-no answer on a combination choice.
 */
package app.action

data class CombinationChoiceFromClientAction(
    override val playerId: String,
    val isAccepted: Boolean
) : BaseClientAction(), ClientAction
