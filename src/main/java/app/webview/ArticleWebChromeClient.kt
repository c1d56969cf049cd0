/*
 * Passes the WebView's page-load progress on to the article fragment's view model.
 */
package app.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selrerio.android.view.articledetail.web.ArticleDetailWebFragment

class ArticleWebChromeClient(private val fragment: ArticleDetailWebFragment) : WebChromeClient() {


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Runs after the base class has handled the change, forwarding the 0 to 100 progress value
        // unchanged.
        fragment.viewModel.onProgressChanged(newProgress)
    }
}
