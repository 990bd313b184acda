package app.buffer

import redux.Action

/**
 * An action after which the buffered actions may be released.
 */
interface ReleaseBufferTrigger : Action
