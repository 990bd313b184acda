/*
 * Marker type; actions implementing it are skipped by the logging middleware.
 */
package app.redux.middleware

import redux.Action

interface SilentAction : Action
