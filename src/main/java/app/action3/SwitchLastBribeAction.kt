/*
 * Game action with a single open flag for switching the last bribe.
 */
package app.action3

data class SwitchLastBribeAction(val open: Boolean) : GameAction()
