/*
 * Sealed redux Action base that groups the buffer actions, such as adding and releasing.
 */
package app.action3

import redux.Action

sealed class BufferedAction : Action
