package app.action3

import redux.Action

/**
 * Records whether the tutorial was skipped rather than completed.
 */
data class TutorialPassedAction(val skipped: Boolean) : Action
