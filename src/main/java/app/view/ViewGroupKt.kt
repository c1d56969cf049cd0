/*
 * Exposes a ViewGroup's children as a Sequence, and each iteration starts a fresh index-based
 * iterator.
 */
package app.view

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return ViewChildIterator(this@children)
        }
    }
