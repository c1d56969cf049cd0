/*
 * Holds the article url taken from the navigation arguments, plus a visibility flow built from the
 * delegate's pageFinished flow.
 */
package com.selrerio.android.view.articledetail.web

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selrerio.android.extension.delayFlow
import com.selrerio.android.view.articledetail.ArticleDetail
import com.selrerio.app_base.model.FeedItemUI
import kotlinx.coroutines.flow.combine
import navigation.navArgs
import delegate.WebVMDelegate
import java.util.concurrent.TimeUnit

@HiltViewModel
class ArticleDetailWebViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    webVMDelegate: WebVMDelegate
) : ViewModel(), WebVMDelegate by webVMDelegate {
    /**
     * The item is read once from saved state when the view model is created, so url keeps the same
     * value for every reload.
     */
    val item: FeedItemUI.ListItem = navArgs<ArticleDetail>(0, savedStateHandle).listItem
    val url = item.feed.link

    // The visibility state only comes through once the one-second delay flow has emitted
    val showWeb = combine(pageFinished, delayFlow(TimeUnit.SECONDS.toMillis(1), Unit)) { state, _ ->
        state
    }
}
