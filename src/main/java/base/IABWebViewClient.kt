/*
 * Passes page events from the WebView to the in-app browser fragment's view model, calling the
 * default WebViewClient handling first each time.
 */
package base

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selrerio.android.view.contactUs.IABFragment

/**
 * Reports the in-app browser's finished page and load errors to its view model.
 */
class IABWebViewClient(private val fragment: IABFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.viewModel.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // If the error or its description is null, the view model gets an empty message.
        fragment.viewModel.onReceivedError((error?.description ?: "").toString())
    }
}
