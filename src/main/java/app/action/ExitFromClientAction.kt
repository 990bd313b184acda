/*
 * Client action for exiting; like the message action, it does not implement ClientAction.
 */
package app.action

data class ExitFromClientAction(override val playerId: String) : BaseClientAction()
