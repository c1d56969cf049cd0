package common

import androidx.fragment.app.Fragment

/**
 * The resource helpers of app.resources, under the package some screens import them from.
 */
typealias ColorResolver = app.resources.ColorResolver

fun horizontalMargin(fragment: Fragment): Float = app.resources.horizontalMargin(fragment)

fun verticalMargin(fragment: Fragment): Float = app.resources.verticalMargin(fragment)
