/*
 * Returns window insets untouched, so installing it replaces a view's own inset handling without
 * consuming anything.
 */
package app.common

import android.view.View
import android.view.WindowInsets

object InsetsPassThroughListener: View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }

}
