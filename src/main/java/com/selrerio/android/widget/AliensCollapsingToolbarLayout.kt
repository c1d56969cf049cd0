/*
 * Makes the host window's status bar transparent when created and stops the layout from handling
 * window insets itself.
 */
package com.selrerio.android.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import app.resources.ColorResolver

class AliensCollapsingToolbarLayout(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs, 0) {

    init {
        ColorResolver.findActivity(context).window?.apply {
            statusBarColor = Color.TRANSPARENT
        }

        // A view holds one insets listener, so this pass-through one replaces the layout's own
        // inset handling.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            insets
        }
    }
}
