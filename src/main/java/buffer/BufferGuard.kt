/*
 * Contract for deciding when an action is buffered or released.
 */
package buffer

import redux.Action

interface BufferGuard<in State> {
    fun canPut(state: State, action: Action): Boolean
    fun canRelease(state: State, action: Action): Boolean
}
