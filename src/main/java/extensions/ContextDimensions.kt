/*
 * Context extensions that read dimension resources as Float pixels, resolving ids through
 * ColorResolver.
 */
package extensions

import android.content.Context
import androidx.annotation.DimenRes
import app.resources.ColorResolver
import app.resources.resolveSpacing
import com.selrerio.android.R

fun Context.dimension(@DimenRes dimenRes: Int): Float = ColorResolver.dimension(this, dimenRes)

fun Context.smallPadding(): Float = resolveSpacing()

/**
 * The tiny padding is read through dimension with space_tiny.
 */
fun Context.tinyPadding(): Float = dimension(R.dimen.space_tiny)
