/*
 * Bookmark handling for view models: it exposes bookmarked article ids as a flow from the injected
 * bookmarks use case and toggles a feed item's bookmark on click. Login checks come from the
 * delegated UserVMDelegate. The toggle runs in the injected scope, and errors and login requests
 * are sent through GlobalEvents.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import app.feed.FeedHolder
import app.feed.BookmarksParameter
import app.feed.ParameterizedFlowUseCase
import domain.BookmarkState
import javax.inject.Named
import app.feed.FeedContainer
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.bookmark.BookmarkFeedUseCase
import com.selrerio.domain.usecase.bookmark.UnBookmarkFeedUseCase
import result.Result2
import delegate.BookmarkVMDelegate
import delegate.UserVMDelegate
import app.component.GlobalEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import result.getValueOrNull

class BookmarkVMDelegateImpl @Inject constructor(
    private val scope: CoroutineScope,
    private val bookmarkFeedUseCase: BookmarkFeedUseCase,
    private val unBookmarkFeedUseCase: UnBookmarkFeedUseCase,
    userVMDelegate: UserVMDelegate,
    @Named("bookmarks") getArticlesUseCase: ParameterizedFlowUseCase
) : BookmarkVMDelegate,
    UserVMDelegate by userVMDelegate {

    /**
     * Each emission of the bookmarks use case becomes a map of id to BookmarkState. When
     * getValueOrNull gives null, an empty map is used, so collectors always get a map.
     */
    override val bookmarkedIds =
        getArticlesUseCase(BookmarksParameter()).map {
            @Suppress("UNCHECKED_CAST")
            it.getValueOrNull() as Map<Long, BookmarkState>? ?: emptyMap()
        }

    // Toggles the bookmark for logged-in users; others are asked to sign in.
    override fun onClickBookmark(feedItem: FeedItemUI.ListItem) {
        val feed = feedItem.feed
        if (isLoggedIn()) {
            scope.launch {
                // The branch follows the item's state before the call. For example, isBookmark
                // false leads to bookmarkFeedUseCase, and on success to
                // trackArticleSaved(feedItem, true), so the tracker gets the new state, not the
                // old one.
                when (val result = if (!feed.isBookmark) {
                    bookmarkFeedUseCase(FeedHolder(feed))
                } else {
                    unBookmarkFeedUseCase(FeedContainer(feed))
                }) {
                    is Result2.Error -> GlobalEvents.errors.emit(result.exception)
                    is Result2.Success -> ArticleTracker.trackArticleSaved(feedItem, !feed.isBookmark)
                }
            }
        } else {
            // Logged-out users get the sign-in sheet, with the item's source as its source.
            scope.launch { GlobalEvents.loginRequests.emit(feedItem.source) }
        }
    }
}
