package app.ui

import androidx.fragment.app.Fragment

/** Pixels per dp of the fragment's screen (e.g. 2.0 at xhdpi). */
val Fragment.density: Float
    get() = resources.displayMetrics.density
