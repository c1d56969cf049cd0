package core

import android.view.View
import app.util.getActionBarHeight

/** The theme's action bar height in pixels, 0 when the theme has none. */
val View.actionBarSize: Int get() = getActionBarHeight()
