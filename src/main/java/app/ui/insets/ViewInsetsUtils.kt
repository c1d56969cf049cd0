package app.ui.insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

// view insets handling
fun applyInsetsListener(
    view: View,
    listener: (View, WindowInsetsCompat, InitialPadding) -> Unit
) {
    // remember all initial paddings
    val initialPadding = InitialPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        view.paddingBottom,
    )

    // set insets listener, it will be called always when view attached to window
    ViewCompat.setOnApplyWindowInsetsListener(
        view,
        ApplyInsetsListener(listener, initialPadding, view)
    )

    // request insets to see whether view is in a window right now
    if (view.isAttachedToWindow) {
        // view is attached now, request insets (if view will be .isAttachedToWindow = false,
        // the listener won't be called, so the callback for this attach is required)
        view.requestApplyInsets()
    } else {
        // view isn't attached now, add listener for view attach state
        view.addOnAttachStateChangeListener(ApplyInsetsOnAttachListener())
    }
}

/** [applyInsetsListener] with the view as receiver. */
@JvmName("applyInsetsListenerOn")
fun View.applyInsetsListener(listener: (View, WindowInsetsCompat, InitialPadding) -> Unit) =
    applyInsetsListener(this, listener)
