/*
 * Shows an article's web page in a WebView, with the warp view covering it until the view model
 * says the page may be shown, and a no-internet panel with a retry button. onViewCreated pads the
 * root for the system bars, attaches the scroll listener and the chrome and web clients, and loads
 * the view model's url. It then collects showWeb to toggle the warp view and eventFlow to blank
 * the page and raise the no-internet panel. Taps on the warp view go to clickAction, if one is
 * set.
 */
package com.selrerio.android.view.articledetail.web

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import com.selrerio.android.databinding.ArticleDetailWebBinding
import com.google.android.material.button.MaterialButton
import app.ui.insets.applyInsetsListener
import kotlinx.coroutines.flow.collectLatest
import logging.LogHelper
import app.resources.getColorFromAttr
import com.selrerio.android.util.viewBinding
import app.webview.ArticleDetailScrollListener
import app.webview.ArticleDetailWebHiltFragment
import app.webview.ArticleWebChromeClient
import app.webview.ArticleWebViewClient

class ArticleDetailWebFragment :
    ArticleDetailWebHiltFragment(R.layout.article_detail_web) {
    val binding by viewBinding(ArticleDetailWebBinding::bind)
    val viewModel: ArticleDetailWebViewModel by viewModels()
    var clickAction: ClickAction? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        applyInsetsListener(binding.root) { _, insets, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom system-bar inset is applied, so the content sits above the
            // navigation bar while the top is left as laid out.
            binding.root.updatePadding(bottom = systemBars.bottom)
        }
        (binding.noInternet.retryButton as MaterialButton).setOnClickListener {
            // Retry hides the panel and reloads the same url, which stays fixed for the life of
            // the view model.
            binding.noInternet.root.visibility = View.GONE
            binding.webView.loadUrl(viewModel.url)
        }

        with(binding.webView) {
            this.setOnScrollChangeListener(ArticleDetailScrollListener(this, this@ArticleDetailWebFragment))
            webChromeClient = ArticleWebChromeClient(this@ArticleDetailWebFragment)
            webViewClient = ArticleWebViewClient(this@ArticleDetailWebFragment)
            loadUrl(viewModel.url)
        }

        // launchWhenStarted pauses collection while the view is stopped, and collectLatest drops
        // the handling of an older value when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.showWeb.collectLatest {
                LogHelper.log("Web view visibility $it")
                // True hides the warp view so the page shows through, and false covers the page
                // again.
                binding.warp.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        // Without a connection the page is cleared and the no-internet view covers it
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collectLatest {
                binding.webView.loadUrl("about:blank")
                binding.noInternet.root.visibility = View.VISIBLE
                // The panel takes the theme's colorBackground so it draws over the blank WebView
                // rather than showing through to it.
                binding.noInternet.root.setBackgroundColor(
                    binding.noInternet.root.context.getColorFromAttr(android.R.attr.colorBackground)
                )
            }
        }
        binding.warp.setOnClickListener {
            // With no clickAction set, taps on the warp view do nothing.
            clickAction?.perform()
        }
    }

    /**
     * As a fun interface, a ClickAction can be assigned from a lambda.
     */
    fun interface ClickAction {
        fun perform()
    }
}
