package app.action

/**
 * Model-side action kept in the client's buffer: a mechanic action or an error action.
 */
interface BaseAction
