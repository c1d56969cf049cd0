/*
 * Builds the state for the bookmark list by combining paged bookmark feeds with local bookmark add
 * and remove states into UI list items, exposed as a StateFlow. Most behaviour comes from the
 * bookmark, feed, feed-option and token delegates through Kotlin interface delegation. Each merged
 * emission also updates the emptiness in the load state and may fire a scroll-to-top event,
 * comparing against the previous merged list kept in a field. Construction starts the first page
 * load and refreshes whenever a non-null token arrives.
 */
package com.selrerio.android.view.bookmark

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import app.common.LoadState
import delegate.BookmarkVMDelegate
import delegate.FeedVMDelegate
import delegate.FeedOptionVMDelegate
import app.feed.PagingState
import domain.TokenDelegate
import com.selrerio.android.extension.stateIn
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.bookmark.GetBookmarkUseCase
import com.selrerio.model.Feed
import domain.BookmarkState
import logging.LogHelper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class BookmarkViewModel @Inject constructor(
    private val bookmarkVMDelegate: BookmarkVMDelegate,
    private val bookmarkUseCase: GetBookmarkUseCase,
    private val feedVMDelegate: FeedVMDelegate,
    private val tokenDelegate: TokenDelegate,
    private val feedOptionVMDelegate: FeedOptionVMDelegate,
) : LoadMoreVM<Feed>(), BookmarkVMDelegate by bookmarkVMDelegate, FeedVMDelegate by feedVMDelegate,
    FeedOptionVMDelegate by feedOptionVMDelegate, TokenDelegate by tokenDelegate {

    /**
     * Holds the previous merged list, which is read only to compare its first id with the next
     * emission's.
     */
    private val bookmarkedFeeds = mutableListOf<Feed>()

    // Loaded feeds merged with the local bookmark changes
    val bookmarkData: StateFlow<List<FeedItemUI.ListItem>> = combine(
        dataFlow,
        bookmarkedIds
    ) { feeds, bookmarks ->
        val currentFeeds = feeds.toMutableList()
        // For example, loaded [A, B] with Added(C) and Removed(A) gives [C, B], and C becomes the
        // new first id.
        bookmarks.values.forEach { bookmark ->
            when (bookmark) {
                is BookmarkState.Added -> {
                    if (currentFeeds.isEmpty()) {
                        currentFeeds.add(bookmark.feed)
                    } else if (currentFeeds.none { it.id == bookmark.feed.id }) {
                        currentFeeds.add(index = 0, element = bookmark.feed)
                    }
                }
                is BookmarkState.Removed -> {
                    currentFeeds.removeAll { it.id == bookmark.feed.id }
                }
            }
        }

        // Compares against the previous emission's list, so this must run before bookmarkedFeeds
        // is overwritten; a changed first id scrolls to top.
        if (bookmarkedFeeds.firstOrNull()?.id != currentFeeds.firstOrNull()?.id) {
            scrollToTopEvent.emit(Unit)
        }
        bookmarkedFeeds.clear()
        bookmarkedFeeds.addAll(currentFeeds)
        val isEmpty = currentFeeds.isEmpty()
        // Loading is kept as it is, and the other states are rebuilt so that their emptiness
        // reflects the list after local changes.
        loadState.value = when (val loadState = loadState.value) {
            is LoadState.Loading -> loadState
            is LoadState.Finished.Complete -> LoadState.Finished.Complete(isEmpty)
            is LoadState.Finished.Incomplete -> LoadState.Finished.Incomplete(isEmpty)
            is LoadState.Error -> loadState.copy(isEmpty = isEmpty)
        }
        return@combine analyzeFeedList(currentFeeds, null, "reading_list")
    }.stateIn(viewModelScope, emptyList())

    init {
        // Requests the first page at construction.
        loadMore() // initial load
        viewModelScope.launch {
            tokenFlow().collectLatest {
                LogHelper.log("Auto refresh when token changed token")
                // A null token is logged but triggers no refresh.
                it?.let {
                    refresh()
                }
            }
        }
    }

    /**
     * Wraps the paging arguments in a PagingState and passes it to the bookmark use case.
     */
    override suspend fun loadPage(
        currentPage: Int,
        limit: Int,
        isRefresh: Boolean
    ) = bookmarkUseCase.invoke(
        PagingState(
            pageIndex = currentPage,
            pageSize = limit,
            hasMore = isRefresh
        )
    )
}
