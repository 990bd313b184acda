/*
 * Game action that carries the client config used to initialise state; marked as a SilentAction.
 */
package app.action3

import app.config.ClientConfig
import app.redux.middleware.SilentAction

data class InitClientStateAction(val clientConfig: ClientConfig) : GameAction(), SilentAction
