/*
 * Caches fonts by resource id for the process lifetime. Each font resource is read through
 * ResourcesCompat once, and later calls return the same Typeface. Hashtable synchronizes each
 * individual access.
 */
package app.common

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import java.util.Hashtable

object TypefaceCache {
    private val cache = Hashtable<Int, Typeface?>()

    fun loadTypeface(context: Context, id: Int): Typeface {
        var typeface = cache[id]
        if (typeface == null) {
            typeface = ResourcesCompat.getFont(context, id)
            cache[id] = typeface
        }
        return typeface!!
    }
}
