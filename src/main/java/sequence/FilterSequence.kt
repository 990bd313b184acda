/*
 * Lazily yields only the upstream elements that pass the predicate. Upstream is pulled on demand,
 * and at most one matching element is held between hasNext and next.
 */
package sequence

class FilterSequence<T>(
    private val sequence: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {

    override fun iterator(): Iterator<T> = FilterIterator()

    private inner class FilterIterator : Iterator<T> {

        val upstream = sequence.iterator()

        // -1 for unknown, 0 for no, 1 for yes
        var nextState = -1
        // The state is kept apart from current because T may be nullable, so a null current can be
        // a genuine element.
        var current: T? = null

        // Upstream elements failing the predicate are skipped until one passes or upstream ends
        private fun computeNext() {
            while (upstream.hasNext()) {
                val upstreamObject = upstream.next()
                if (predicate(upstreamObject)) {
                    nextState = 1
                    current = upstreamObject
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls consume nothing, because upstream is read only while the
            // state is unknown.
            if (nextState == -1) {
                computeNext()
            }
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1) {
                computeNext()
            }
            if (nextState == 0) {
                throw NoSuchElementException()
            }
            val result = current
            // Clearing current and resetting the state to unknown makes the following call pull a
            // fresh element.
            current = null
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
