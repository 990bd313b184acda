package app.action

import redux.Action

/**
 * Model-side action kept in the client's buffer: a mechanic action or an error action.
 */
interface BaseAction : Action
