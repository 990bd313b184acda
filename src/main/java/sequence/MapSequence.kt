/*
 * Lazily applies transformer to each source element as it is iterated. flatMap passes the
 * untransformed source, the transformer and the iterator function to TransformSequence.
 */
package sequence

class MapSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {

    override fun iterator(): Iterator<R> = MapIterator()

    fun <E> flatMap(iterator: (R) -> Iterator<E>): Sequence<E> = TransformSequence(sequence, transformer,iterator)

    private inner class MapIterator : Iterator<R> {
        val sourceIterator = sequence.iterator()

        override fun hasNext(): Boolean = sourceIterator.hasNext()

        override fun next(): R = transformer(sourceIterator.next())
    }
}
