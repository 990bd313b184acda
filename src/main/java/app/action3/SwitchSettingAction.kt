/*
 * Game action with a single open flag for switching the settings.
 */
package app.action3

data class SwitchSettingAction(val open: Boolean) : GameAction()
