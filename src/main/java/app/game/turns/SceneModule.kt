/*
 * Contract through which each module contributes store middlewares and epics.
 */
package app.game.turns

import app.state.AppState
import redux.Epic
import redux.Middleware

interface SceneModule {
    val middlewares: List<Middleware<AppState>>
    val epics: List<Epic<AppState>>
}
