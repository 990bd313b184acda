/*
 * Marks the tutorial as finished, recording whether it was skipped.
 */
package app.action3

data class TutorialPassedAction(val skipped: Boolean) : GameAction()
