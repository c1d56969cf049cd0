package com.selrerio.android.view.articledetail.web

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selrerio.android.extension.delayFlow
import com.selrerio.android.view.articledetail.ArticleDetail
import com.selrerio.app_base.model.FeedItemUI
import kotlinx.coroutines.flow.combine
import app.util2.CommonUtils
import webdelegate.WebViewModelDelegate
import java.util.concurrent.TimeUnit

class ArticleDetailWebViewModel(
    savedStateHandle: SavedStateHandle,
    webVMDelegate: WebViewModelDelegate
) : ViewModel(), WebViewModelDelegate by webVMDelegate {
    /**
     * Argument 0 must be an ArticleDetail; anything else, or no argument, makes the cast throw
     * while the ViewModel is built.
     */
    val item: FeedItemUI.ListItem = (CommonUtils.argument(0, savedStateHandle) as ArticleDetail).listItem
    /**
     * Read once, so every view recreation reloads the same URL.
     */
    val url = item.feedItem.url

    // The visibility state only comes through once the one-second delay flow has emitted
    val showWeb = combine(visibilityFlow(), delayFlow(TimeUnit.SECONDS.toMillis(1), Unit)) { state, _ ->
        state
    }
}
