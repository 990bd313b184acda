/*
 * Iterates a ViewGroup's children by index; remove() deletes the last returned child and steps
 * back so the next child isn't skipped.
 */
package app.view

import android.view.View
import android.view.ViewGroup

fun ViewGroup.childViews() = object : Sequence<View> {
    override fun iterator() = childIterator()
}

fun ViewGroup.childIterator() = object : MutableIterator<View> {
    var index: Int = 0

    override fun next(): View = getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun hasNext(): Boolean = index < childCount

    override fun remove() {
        removeViewAt(--index)
    }
}
