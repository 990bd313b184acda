package app.action3

import action.Action

/**
 * Records whether the tutorial was skipped rather than completed.
 */
data class TutorialPassedAction(val skipped: Boolean) : Action
