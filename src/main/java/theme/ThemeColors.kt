package theme

import android.content.Context
import androidx.annotation.AttrRes

/**
 * The colour of a theme attribute, as app.resources resolves it, under the package some screens
 * import it from.
 */
fun Context.resolveColor(@AttrRes attr: Int): Int = app.resources.ColorResolver.resolveColor(this, attr)
