package q

import androidx.fragment.app.Fragment
import app.ui.density

/**
 * The resource helpers of app.resources, under the package some screens import them from.
 */
typealias ColorResolver = app.resources.ColorResolver

object ScreenUtils {
    /** Pixels per dp of the fragment's screen, e.g. 2.0 on an xhdpi display. */
    fun density(fragment: Fragment): Float = fragment.density
}
