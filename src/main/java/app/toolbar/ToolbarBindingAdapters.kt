package app.toolbar

import app.resources.ColorResolver
import androidx.appcompat.widget.Toolbar
import app.ui.insets.applyInsetsListener
import com.selrerio.android.extension.ApplySystemWindowsLambda

/**
 * The toolbar adapter of the layouts. Screens are laid out edge to edge, so a toolbar pads its top
 * by the status bar unless [fitStatusBar] is false; with [backEnabled] true its navigation icon
 * closes the screen.
 */
object ToolbarBindingAdapters {

    @JvmStatic
    fun setState(toolbar: Toolbar, fitStatusBar: Boolean?, backEnabled: Boolean?) {
        if (fitStatusBar != false) {
            applyInsetsListener(toolbar, ApplySystemWindowsLambda(false, true, false, false))
        }
        if (backEnabled == true) {
            toolbar.setNavigationOnClickListener {
                ColorResolver.findActivity(toolbar.context).onBackPressed()
            }
        }
    }
}
