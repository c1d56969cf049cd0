/*
 * Sets up a WebView when it is built: draws on a hardware layer, enables JavaScript and DOM
 * storage, lets scripts open windows by themselves, fits pages via wide viewport and overview
 * mode, hides zoom buttons and takes focus on touch.
 */
package com.selrerio.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class AlienWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs, 0) {

    init {
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val settings = settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        this.isFocusable= true
        this.isFocusableInTouchMode = true
    }
}
