package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.resources.ColorResolver
import app.ui.density as screenDensity
import com.selrerio.android.R

/** The theme's action bar height in pixels, 0 when the theme has none. */
val Context.actionBarHeight: Float get() = ColorResolver.toolbarHeight(this)

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/** Pixels per dp of the screen. */
val Fragment.density: Float get() = screenDensity

/** Start padding of a header name shown without an avatar (guess: the normal spacing). */
val Fragment.nameStartPadding: Float get() = resources.getDimension(R.dimen.space_normal)

/** Top padding of a header name shown without an avatar (guess: the above-normal spacing). */
val Fragment.nameTopPadding: Float get() = resources.getDimension(R.dimen.space_above_normal)
