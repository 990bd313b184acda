/*
 * Client action carrying the chosen suit, which is allowed to be null.
 */
package app.action

import cards2.Suit

data class SuitChoiceFromClientAction(
    override val playerId: String,
    val suit: Suit?
) : BaseClientAction(), ClientAction
