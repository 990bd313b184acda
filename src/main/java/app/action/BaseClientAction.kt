/*
 * Sealed root for every action sent from a client, each carrying the sending player's id.
 */
package app.action

import redux.Action

sealed class BaseClientAction : Action {
    abstract val playerId: String
}
