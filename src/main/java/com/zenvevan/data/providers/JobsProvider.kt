package com.zenvevan.data.providers

import app.state.AppState
import redux.Action

/**
 * Background work that follows an action: the jobs to run once [action] has been reduced into
 * [state]. An action with no follow-up work gets an empty list.
 */
interface JobsProvider {
    fun jobsFor(action: Action, state: AppState): List<suspend () -> Unit>
}
