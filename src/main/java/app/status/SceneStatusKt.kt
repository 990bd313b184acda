/*
 * Exposes whether an AppState's lifecycle state counts as created or as finished.
 */
package app.status

import app.config.isCreated as isCreatedState
import app.config.isFinished as isFinishedState
import app.state.AppState

val AppState.isCreated: Boolean
    get() = lifecycleState.isCreatedState()

val AppState.isFinished: Boolean
    get() = lifecycleState.isFinishedState()
