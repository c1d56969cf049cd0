package com.selrerio.android.databinding

/** Binding of the iab layout (toolbar, progress bar, web view, view model): AbstractWebViewBinding. */
typealias IabBinding = app.databinding.AbstractWebViewBinding
