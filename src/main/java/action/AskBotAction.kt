/*
 * Redux action that carries a player id and a debug label.
 */
package action

import redux.Action

data class AskBotAction(
    val playerId: String,
    val debugLabel: String
) : Action
