package redux

/**
 * Computes the next state for the actions it [accepts]; the store does not call [reduce] for any
 * other action.
 */
interface Reducer<S> {
    fun accepts(action: Action): Boolean

    fun reduce(state: S, action: Action): S
}

/**
 * Scene modules contribute their reducers under this name; they join the root reducers as they are.
 */
typealias Epic<S> = Reducer<S>

/**
 * Accepts an action if any of [reducers] does, and passes the state through every reducer that
 * accepts it, in the order given.
 */
fun <S> combineReducers(vararg reducers: Reducer<S>): Reducer<S> {
    return object : Reducer<S> {
        override fun accepts(action: Action): Boolean = reducers.any { it.accepts(action) }

        override fun reduce(state: S, action: Action): S {
            return reducers.fold(state) { current, reducer ->
                if (reducer.accepts(action)) reducer.reduce(current, action) else current
            }
        }
    }
}
