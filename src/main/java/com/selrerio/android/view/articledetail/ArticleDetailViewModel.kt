/*
 * Supplies one article to a detail screen, built from the navigation argument. A feed list item or
 * a MiteVel item is shown at once, while a slug triggers a fetch through the use case. Results
 * reach `article`, which merges a one-shot initial flow with `articleEvents`, where retries emit;
 * `listItem` and `bookmark` derive from it. `_state` is written by both the initial flow and
 * `getArticle`, and the resolved bookmark flag is saved in the SavedStateHandle, where the
 * ListItem branch reads it back.
 */
package com.selrerio.android.view.articledetail

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import articleparams.ArticleSlug
import com.selrerio.android.extension.shareIn
import com.selrerio.android.networkStatusTracker
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.util.NetworkStatus
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.article.GetArticleBySlugUseCase
import app.common.LoadState
import delegate.BookmarkVMDelegate
import delegate.ShareVMDelegate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import navigation.navArgs
import domain.BookmarkState
import result.Result2
import result.getValueOrNull

@HiltViewModel
internal class ArticleDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val bookmarkVMDelegate: BookmarkVMDelegate,
    private val getArticleBySlugUseCase: GetArticleBySlugUseCase,
    private val shareVMDelegate: ShareVMDelegate,
) : ViewModel(), ShareVMDelegate by shareVMDelegate, BookmarkVMDelegate by bookmarkVMDelegate {

    private val articleNav = navArgs<ArticleNav>(0, savedStateHandle)

    /**
     * Starts as loading so the screen waits until a branch of the initial flow or `getArticle`
     * replaces it.
     */
    private val _state = MutableStateFlow<LoadState>(LoadState.Loading(true))
    val state: StateFlow<LoadState> = _state

    /**
     * With replay of one, a collector that subscribes after a retry still receives the latest
     * retried article.
     */
    val articleEvents = MutableSharedFlow<ArticleDetail>(replay = 1)

    /**
     * Items from either source reach collectors in arrival order: first the one built from the
     * navigation argument, then any from `retry`.
     */
    val article = merge(
        articleEvents,
        flow {
            when (val nav = articleNav) {
                is ArticleNav.ListItem -> {
                    val feedItem = nav.item
                    val feed = feedItem.feed
                    // The saved flag, written by the init collector, overrides the item's own
                    // flag; an item passed with isBookmark false but later bookmarked comes back
                    // as true.
                    val bookmarkedBackPressed =
                        savedStateHandle.get<Boolean>("bookmark_data_state")

                    val newFeedItem =
                        feedItem.copy(
                            feed =
                            feed.copy(isBookmark = bookmarkedBackPressed ?: feed.isBookmark),
                            source = "article",
                        )
                    // No fetched article comes with this item, so only `listItem` is set.
                    emit(ArticleDetail(article = null, listItem = newFeedItem))
                    _state.value = LoadState.Finished.Complete(false)
                }

                is ArticleNav.MiteVelItem -> {
                    // The nested item's feed is wrapped in a new list item, with empty strings for
                    // the two positional arguments.
                    emit(
                        ArticleDetail(
                            listItem = FeedItemUI.ListItem(
                                feed = nav.item.miteVel.feed,
                                "",
                                source = "article",
                                "",
                            ),
                            article = null,
                        ),
                    )
                    _state.value = LoadState.Finished.Complete(false)
                }

                is ArticleNav.Slug -> getArticle()?.let { emit(it) }
                else -> Unit
            }
        }.shareIn(viewModelScope),
    )

    val listItem = article.map { it.listItem }

    /**
     * For example, a Removed entry for this id turns an item flagged as bookmarked into false.
     */
    val bookmark = combine(
        bookmarkedIds,
        listItem,
    ) { map, item ->
        val feedItem = item.feed
        // An entry from the bookmark states wins. With no entry for this id, the item's own
        // flag is kept.
        when (map[feedItem.id]) {
            is BookmarkState.Added -> true
            is BookmarkState.Removed -> false
            null -> feedItem.isBookmark
        }
    }

    init {
        viewModelScope.launch {
            // Every resolved value is persisted, so the ListItem branch restores it when it reads
            // the handle again.
            bookmark.collectLatest { savedStateHandle["bookmark_data_state"] = it }
        }

        viewModelScope.launch {
            // Retries only while the state is Error; a Loading or Complete state is left alone
            // when the network returns.
            networkStatusTracker.status.collectLatest { status ->
                if (status == NetworkStatus.Available && _state.value is LoadState.Error) {
                    retry()
                }
            }
        }
    }

    /**
     * Only a Slug argument does any work: the state goes to Loading, then to Complete or Error
     * depending on the use case result.
     */
    private suspend fun getArticle(): ArticleDetail? {
        val nav = articleNav
        when (nav) {
            is ArticleNav.Slug -> {
                val slug = nav.slug
                _state.value = LoadState.Loading(true)
                val articleResult = getArticleBySlugUseCase(ArticleSlug(slug = slug))
                when (articleResult) {
                    is Result2.Success -> {
                        _state.value = LoadState.Finished.Complete(false)
                    }

                    is Result2.Error -> {
                        _state.value =
                            LoadState.Error(articleResult.exception, true)
                    }
                }
                // An error gives null, so nothing is emitted and only the state reflects the
                // outcome.
                return articleResult.getValueOrNull()
                    ?.let { articleWithBookmark ->
                        val listItem =
                            FeedItemUI.ListItem(
                                feed = articleWithBookmark.feed,
                                "",
                                source = "article",
                                "",
                            )
                        ArticleDetail(article = articleWithBookmark, listItem = listItem)
                    }
            }

            else -> return null
        }
    }

    /**
     * The article reaches `article` through `articleEvents` rather than the initial flow, and
     * nothing is emitted when the fetch fails again.
     */
    fun retry() {
        viewModelScope.launch {
            getArticle()?.let { articleEvents.emit(it) }
        }
    }

    fun onClickBookmark() {
        viewModelScope.launch {
            // Suspends until the first list item arrives; if the flow ends without one, the click
            // is dropped.
            val listItem = listItem.firstOrNull() ?: return@launch
            // The resolved flag replaces the item's stored one, so the delegate receives the
            // current bookmark state rather than the one from navigation.
            val isBookmarked = bookmark.first()
            val newListItem =
                listItem.copy(feed = listItem.feed.copy(isBookmark = isBookmarked))
            onClickBookmark(newListItem)
        }
    }

    fun onClickShare() {
        viewModelScope.launch {
            // Same lookup as for bookmarking, so the share delegate also receives the up-to-date
            // bookmark flag.
            val listItem = listItem.firstOrNull() ?: return@launch
            val isBookmarked = bookmark.first()
            val newListItem =
                listItem.copy(feed = listItem.feed.copy(isBookmark = isBookmarked))
            onShareClick(newListItem)
        }
    }
}
