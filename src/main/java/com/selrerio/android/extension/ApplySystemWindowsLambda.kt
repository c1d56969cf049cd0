/*
 * Adds system-bar insets to a view's padding on the sides chosen at construction, always starting
 * from a stored initial padding rather than the view's current padding.
 */
package com.selrerio.android.extension

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.ui.insets.InitialPadding

class ApplySystemWindowsLambda(
    private val applyLeft: Boolean,
    private val applyTop: Boolean,
    private val applyRight: Boolean,
    private val applyBottom: Boolean,
) : (View, WindowInsetsCompat, InitialPadding) -> Unit {

    override fun invoke(view: View, insets: WindowInsetsCompat, initialPadding: InitialPadding) {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The result depends only on initialPadding and the insets, so repeated inset dispatches
        // never stack: an initial top of 16 with a 24px status bar gives 40 on every call, and a
        // disabled side keeps exactly its initial value.
        view.updatePadding(
            left = initialPadding.left + if (applyLeft) systemBars.left else 0,
            top = initialPadding.top + if (applyTop) systemBars.top else 0,
            right = initialPadding.right + if (applyRight) systemBars.right else 0,
            bottom = initialPadding.bottom + if (applyBottom) systemBars.bottom else 0,
        )
    }
}
