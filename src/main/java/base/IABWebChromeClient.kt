package base

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.selrerio.android.view.contactUs.IABFragment

/**
 * Forwards the in-app browser's load progress (0 to 100) to its view model.
 */
class IABWebChromeClient(private val fragment: IABFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        fragment.viewModel.onProgressChanged(newProgress)
    }
}
