/*
 * Shows the page at the view model's url in a WebView and hides the progress bar once the view
 * model's pageFinished flow emits true. The binding gets the view model, and both web clients get
 * this fragment.
 */
package com.selrerio.android.view.contactUs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.IABWebChromeClient
import base.IABWebViewClient
import app.contactus.base.InjectableFragment
import com.selrerio.android.R
import com.selrerio.android.databinding.IabBinding
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.viewBinding
import app.util.hide

class IABFragment : InjectableFragment(R.layout.iab) {

    private val binding by viewBinding(IabBinding::bind)
    val viewModel: IABViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // The view lifecycle owner lets the layout's bindings follow changes in the view model
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.webView.apply {
            webChromeClient = IABWebChromeClient(this@IABFragment)
            webViewClient = IABWebViewClient(this@IABFragment)
            loadUrl(viewModel.url)
        }

        // Collection is tied to the view lifecycle, so it stops with the view; a false emission
        // leaves the progress bar as it is.
        viewModel.pageFinished.launchAndCollectIn(viewLifecycleOwner) {
            if (it) {
                binding.progressBar.hide()
            }
        }
    }
}
