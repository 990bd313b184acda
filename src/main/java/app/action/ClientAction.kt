/*
 * Sealed marker combining redux Action with PlayerIdentity for player-bound client actions.
 */
package app.action

import model.PlayerIdentity
import redux.Action

sealed interface ClientAction : PlayerIdentity, Action
