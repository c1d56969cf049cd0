package app.ui.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Hands each inset change to [listener] with the view's paddings as they were before any insets,
 * so the callback can add the insets to them instead of to an earlier result. The insets are
 * passed on unconsumed.
 */
class ApplyInsetsListener(
    private val listener: (View, WindowInsetsCompat, InitialPadding) -> Unit,
    private val initialPadding: InitialPadding,
    private val view: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        listener(view, insets, initialPadding)
        return insets
    }
}
