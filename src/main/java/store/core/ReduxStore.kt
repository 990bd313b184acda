package store.core

import kotlinx.coroutines.flow.Flow

/**
 * The state of a store as its clients read it: a snapshot and a flow of states.
 */
interface ReduxStore<S> {
    val state: S

    fun observeAppState(): Flow<S>
}
