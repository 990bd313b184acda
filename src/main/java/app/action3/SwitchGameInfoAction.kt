/*
 * Game action with a single open flag for switching game info.
 */
package app.action3

data class SwitchGameInfoAction(val open: Boolean) : GameAction()
