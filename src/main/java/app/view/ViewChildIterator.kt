/*
 * Walks a ViewGroup's children by index, checked against the live child count; remove() steps back
 * and deletes the last returned child, so the walk skips nothing.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(val group: ViewGroup) : MutableIterator<View> {

    var index = 0

    override fun hasNext(): Boolean {
        return index < group.childCount
    }

    override fun next(): View {
        val nextChild = group.getChildAt(index++)
        return requireNotNull(nextChild) { throw IndexOutOfBoundsException() }
    }

    override fun remove() {
        group.removeViewAt(--index)
    }
}
