/*
 * Sets a TextView's typeface or text colour from a resource id. The two extension functions
 * forward to the @JvmStatic methods, so Kotlin and Java callers go through the same code.
 */
package app.common

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat

/** Fonts and text colours set from resource ids; fonts come from [TypefaceCache]. */
object FontHelper {

    @JvmStatic
    fun setFont(textView: TextView, @FontRes fontRes: Int) {
        textView.typeface = TypefaceCache.loadTypeface(textView.context, fontRes)
    }

    @JvmStatic
    fun setTextColorRes(textView: TextView, @ColorRes colorRes: Int) {
        // ContextCompat.getColor resolves the colour against the view's own context, so themed
        // colour resources follow that context's theme.
        textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}

fun TextView.setFont(@FontRes fontRes: Int) = FontHelper.setFont(this, fontRes)

fun TextView.setTextColorRes(@ColorRes colorRes: Int) = FontHelper.setTextColorRes(this, colorRes)
