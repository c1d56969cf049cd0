/*
 * Shows a feed filtered either by one publisher or by one tag, chosen by the navigation argument
 * read from the saved state. Pages come from GetFeedUseCase through the LoadMoreVM paging base
 * class, and bookmarks, feed, token, publisher, share and feed-option behaviour are delegated to
 * injected delegates. The loaded items are joined with the bookmarked ids to build the list state,
 * while the header pairs the publisher flow with the tag. Init starts the first page load, seeds
 * or fetches the publisher, and refreshes the feed whenever the token flow emits.
 */
package com.selrerio.android.view.publisher

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrerio.android.BuildConfig
import com.selrerio.android.model.Share
import com.selrerio.android.util.PublisherNav
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.domain.usecase.feed.GetFeedUseCase
import com.selrerio.model.FeedType
import delegate.BookmarkVMDelegate
import delegate.FeedVMDelegate
import delegate.FeedOptionVMDelegate
import delegate.PublisherDelegate
import delegate.ShareVMDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogHelper
import navigation.navArgs
import app.domain.usecase.FeedFilter
import result.Result2
import result.map
import domain.TokenDelegate
import app.util.CommonUtils

@HiltViewModel
class PublisherDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    bookmarkVMDelegate: BookmarkVMDelegate,
    feedVMDelegate: FeedVMDelegate,
    private val getFeedUseCase: GetFeedUseCase,
    tokenDelegate: TokenDelegate,
    publisherDelegate: PublisherDelegate,
    shareVMDelegate: ShareVMDelegate,
    feedOptionVMDelegate: FeedOptionVMDelegate,
) : LoadMoreVM<FeedType>(),
    BookmarkVMDelegate by bookmarkVMDelegate,
    FeedVMDelegate by feedVMDelegate,
    TokenDelegate by tokenDelegate,
    PublisherDelegate by publisherDelegate,
    ShareVMDelegate by shareVMDelegate,
    FeedOptionVMDelegate by feedOptionVMDelegate {

    private val publisherNav: PublisherNav = navArgs(0, savedStateHandle)

    /**
     * Either publisher variant yields the publisher id, while Tag yields null, which turns
     * isPublisher false and leaves the tag as the only filter.
     */
    private val publisherId: String? = when (val nav = publisherNav) {
        is PublisherNav.Publisher -> nav.publisher.publisher
        is PublisherNav.PublisherId -> nav.id
        is PublisherNav.Tag -> null
    }

    private val tag = (publisherNav as? PublisherNav.Tag)?.tag

    val isPublisher = publisherId != null

    /**
     * The filter carries refresh, publisher id, tag and page, and a null result list becomes an
     * empty page instead of a failure.
     */
    override suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean): Result2<List<FeedType>> {
        return getFeedUseCase(
            FeedFilter(
                refresh,
                publisherId,
                tag,
                page,
                false,
            ),
        ).map { it.orEmpty() }
    }

    /**
     * Re-emits whenever the loaded items or the bookmarked ids change, so bookmark toggles update
     * the list without reloading pages.
     */
    val uiData = combine(dataFlow, bookmarkedIds) { items, bookmarks ->
        // Banners carry no feed and are left out of the list
        val feeds = items.mapNotNull {
            when (it) {
                is FeedType.Item -> {
                    it.feed
                }
                is FeedType.LargeBanner, is FeedType.SmallBanner -> null
            }
        }
        // The label passed along is "publisher" in publisher mode and "tag" otherwise.
        analyzeFeedList(feeds, bookmarks, if (isPublisher) "publisher" else "tag")
    }

    val tagFlow = MutableStateFlow(tag)

    val headerData = combine(getPublisherFlow(), tagFlow) { pubisher, tag ->
        pubisher to tag
    }

    init {
        LogHelper.log("init $publisherNav")
        // Starts loading the first page as soon as the view model is built.
        loadMore()
        when (publisherNav) {
            is PublisherNav.PublisherId -> {
                fetchPublisher(publisherNav.id)
            }

            is PublisherNav.Publisher -> {
                // Seeds the publisher from the navigation argument, then fetches it again by its
                // id.
                setPublisher(publisherNav.publisher)
                fetchPublisher(publisherNav.publisher.publisher)
            }

            is PublisherNav.Tag -> Unit
        }
        viewModelScope.launch {
            // Each token emission triggers a full refresh of the paged feed.
            tokenFlow().collect {
                LogHelper.log("Auto refresh when token changed token")
                refresh()
            }
        }
    }

    fun onClickShare() {
        viewModelScope.launch {
            // The prod flavor shares links on one base domain, and every other flavor uses the dev
            // domain.
            val domain = if (BuildConfig.FLAVOR == "prod") "https://app.example/" else "https://dev.app.example/"
            when (val navArg = publisherNav) {
                is PublisherNav.Publisher, is PublisherNav.PublisherId -> {
                    // If no publisher has loaded yet, the share is dropped silently.
                    val publisher = getPublisherFlow().first() ?: return@launch
                    val link = "${domain}publisher?publisher=${publisher.id}"
                    onShareClick(Share(link = link, title = publisher.name))
                }

                is PublisherNav.Tag -> {
                    // The tag itself is the link path, and its capitalized form is the share
                    // title.
                    val title = CommonUtils.capitalizeFirst(navArg.tag)
                    val link = "${domain}tag/${navArg.tag}"
                    onShareClick(Share(link = link, title = title))
                }
            }
        }
    }
}
