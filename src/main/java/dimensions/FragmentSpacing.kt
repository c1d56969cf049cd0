package dimensions

import androidx.fragment.app.Fragment
import app.resources.horizontalMargin
import app.resources.verticalMargin

/** Gap at a list's outer edge (space_normal). */
fun Fragment.edgeSpacing(): Float = horizontalMargin(this)

/** Gap between a list's items (space_small). */
fun Fragment.itemSpacing(): Float = verticalMargin(this)
