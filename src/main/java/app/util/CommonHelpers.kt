package app.util

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * The screens call these through CommonUtils; CommonUtils.java holds them beside library
 * internals it cannot build without, so the callers reach them here under the same name.
 */
typealias CommonUtils = CommonHelpers

object CommonHelpers {

    /**
     * Only the first char is upper-cased, and Locale.ROOT keeps the result independent of the
     * device locale, e.g. "hello" becomes "Hello". An empty string comes back as is.
     */
    fun capitalizeFirst(str: String): String =
        if (str.isEmpty()) str else str.substring(0, 1).uppercase(Locale.ROOT) + str.substring(1)

    /**
     * E.g. "abc" becomes "Ξ abc".
     */
    fun prefixWithMarker(str: String): String = "\u039e $str"

    /**
     * The list is immutable and may hold a single null.
     */
    fun <T> listOfSingle(obj: T): List<T> = listOf(obj)
}

/** AndroidUtils.withBindingPosition, as the Kotlin callers call it on the holder. */
fun RecyclerView.ViewHolder.withBindingPosition(block: (Int) -> Unit) = AndroidUtils.withBindingPosition(this, block)
