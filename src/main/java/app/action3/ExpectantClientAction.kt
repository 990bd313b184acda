/*
 * Sealed redux Action base for the expectant client actions declared in this package.
 */
package app.action3

import redux.Action

sealed class ExpectantClientAction : Action
