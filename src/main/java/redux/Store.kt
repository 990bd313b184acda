package redux

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the state; [dispatch] runs an action through the middleware chain to the root reducer.
 * Enhancers replace [dispatch] to wrap the chain.
 */
interface Store<S> {
    val state: S

    var dispatch: (Action) -> Unit

    /**
     * The current state and every later one.
     */
    val states: StateFlow<S>
}

/**
 * Builds a store from a reducer, a preloaded state and the store's options.
 */
typealias StoreCreator<S> = (Reducer<S>, S, Any?) -> Store<S>

/**
 * Wraps a store creator, usually to wrap the [Store.dispatch] of the store it creates.
 */
typealias StoreEnhancer<S> = (StoreCreator<S>) -> StoreCreator<S>

/**
 * Creates a store whose dispatch hands accepted actions to [reducer]. The [enhancer] gets the
 * plain creator; [options] reach every creator in the chain unchanged.
 */
fun <S> createStore(
    reducer: Reducer<S>,
    preloadedState: S,
    enhancer: StoreEnhancer<S>? = null,
    options: Any? = null,
): Store<S> {
    val storeCreator: StoreCreator<S> = { rootReducer, initialState, _ -> DefaultStore(rootReducer, initialState) }
    return (enhancer?.invoke(storeCreator) ?: storeCreator)(reducer, preloadedState, options)
}

/**
 * The first enhancer is the outermost: its dispatch runs first.
 */
fun <S> compose(enhancers: List<StoreEnhancer<S>>): StoreEnhancer<S> = { storeCreator ->
    enhancers.foldRight(storeCreator) { enhancer, creator -> enhancer(creator) }
}

private class DefaultStore<S>(
    private val reducer: Reducer<S>,
    initialState: S,
) : Store<S> {
    private val stateFlow = MutableStateFlow(initialState)

    override val states: StateFlow<S> = stateFlow.asStateFlow()

    override val state: S
        get() = stateFlow.value

    override var dispatch: (Action) -> Unit = { action ->
        if (reducer.accepts(action)) {
            stateFlow.value = reducer.reduce(stateFlow.value, action)
        }
    }
}
