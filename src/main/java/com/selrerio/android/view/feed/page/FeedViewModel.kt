package com.selrerio.android.view.feed.page

import com.google.android.gms.ads.admanager.AdManagerAdView as AdData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.domain.usecase.FeedFilter
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.feed.GetFeedUseCase
import com.selrerio.model.Category
import com.selrerio.model.FeedType
import dagger.hilt.android.lifecycle.HiltViewModel
import delegate.BookmarkVMDelegate
import delegate.FeedOptionVMDelegate
import delegate.FeedVMDelegate
import domain.TokenDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import result.Result2
import result.map

/**
 * One category page of the news feed: pages of feeds with their banners, the cached bookmark
 * states and the ad row.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getFeedUseCase: GetFeedUseCase,
    feedVMDelegate: FeedVMDelegate,
    bookmarkVMDelegate: BookmarkVMDelegate,
    feedOptionVMDelegate: FeedOptionVMDelegate,
    tokenDelegate: TokenDelegate,
) : LoadMoreVM<FeedType>(),
    FeedVMDelegate by feedVMDelegate,
    BookmarkVMDelegate by bookmarkVMDelegate,
    FeedOptionVMDelegate by feedOptionVMDelegate,
    TokenDelegate by tokenDelegate {

    // Set by CategoryPagerAdapter when it creates the page.
    private val category: Category = savedStateHandle.get<Category>("feed_category")!!

    /**
     * The ad loaded by the fragment for this page; null until one arrives.
     */
    val adState = MutableStateFlow<AdData?>(null)

    /**
     * The list shown: rebuilt whenever the pages, the bookmark states or the ad change. The ad,
     * when there is one, follows the first AD_POSITION rows.
     */
    val feedData = combine(dataFlow, bookmarkedIds, adState) { feeds, bookmarks, ad ->
        val items = analyzeFeedType(feeds, bookmarks, category.toString()).toMutableList()
        if (ad != null && items.isNotEmpty()) {
            items.add(minOf(AD_POSITION, items.size), FeedItemUI.FeedAdItem(ad))
        }
        items
    }

    init {
        // The first page is a refresh: the repository keeps each category's offset for the whole process, so a
        // second home screen would otherwise carry on where the last one stopped.
        loadMore(refresh = true)
        viewModelScope.launch {
            // Signing in or out changes bookmarks and follows, so the page is loaded again.
            tokenFlow().collect { refresh() }
        }
    }

    /**
     * The repository keeps each category's paging offset itself (usePageCount), so page is only
     * its fallback.
     */
    override suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean): Result2<List<FeedType>> =
        getFeedUseCase(
            FeedFilter(
                ownedOnly = refresh,
                limit = page,
                featured = true,
                category = category,
            )
        ).map { it.orEmpty() }

    /**
     * The list was taken back to its top (a tap on the current tab), so it is loaded afresh.
     */
    fun onScrolledToTop() {
        refresh()
    }

    companion object {
        private const val AD_POSITION = 3
    }
}
