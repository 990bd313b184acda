package store.core

import kotlinx.coroutines.flow.Flow
import org.kodein.di.DI
import org.kodein.di.DIAware
import redux.Store

/**
 * Serves [ReduxStore] from the [reduxStore] a subclass builds. It is read on each call and never
 * during construction, so a subclass may build it in its own init.
 */
abstract class StoreBase<S>(override val di: DI) : ReduxStore<S>, DIAware {
    protected abstract val reduxStore: Store<S>

    override val state: S
        get() = reduxStore.state

    override fun observeAppState(): Flow<S> = reduxStore.states
}
