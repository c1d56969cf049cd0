package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment
import intent.openIntentUrl

class ArticleWebViewClient(private val fragment: ArticleDetailWebFragment) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        fragment.viewModel.onPageFinished()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Errors are forwarded only when a view is present; a missing description is sent as an
        // empty string.
        view?.let {
            fragment.viewModel.onReceivedError((error?.description ?: "").toString())
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url?.startsWith("intent://") == true) {
            view?.stopLoading()
            fragment.activity?.openIntentUrl(url)
            return true
        }
        return false
    }


}
