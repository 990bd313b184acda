package jobs

import app.state.AppState
import async.AsyncProvider
import com.zenvevan.data.providers.JobsProvider
import redux.Middleware
import redux.createMiddleware

/**
 * Passes each action on, then runs the jobs [jobsProvider] names for it in the background, each
 * against the state the action left.
 */
fun jobsMiddleware(asyncProvider: AsyncProvider, jobsProvider: JobsProvider): Middleware<AppState> =
    createMiddleware { store, next, action ->
        next(action)
        jobsProvider.jobsFor(action, store.state).forEach { job ->
            asyncProvider.launchBackground { job() }
        }
    }
