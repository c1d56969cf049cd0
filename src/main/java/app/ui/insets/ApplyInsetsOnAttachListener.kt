package app.ui.insets

import android.view.View

class ApplyInsetsOnAttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // One-shot: removed on first attach, so later reattachments request nothing.
        v.removeOnAttachStateChangeListener(this)

        // request apply insets when attach new view to window
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
