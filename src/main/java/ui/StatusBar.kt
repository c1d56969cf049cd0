package ui

import android.annotation.SuppressLint
import android.content.Context

/** The system status bar's height in pixels (0 where the system does not say). */
val Context.statusBarHeight: Float
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    get() {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimension(id) else 0f
    }
