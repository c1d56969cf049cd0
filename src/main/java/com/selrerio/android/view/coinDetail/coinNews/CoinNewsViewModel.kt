/*
 * Shows a news feed for one coin taken from the navigation arguments, paging through
 * GetFeedUseCase via the LoadMoreVM base. Each loaded page of FeedType entries is cut down to
 * plain feeds and combined with bookmark states by FeedVMDelegate. A first refresh runs on
 * creation and another on every token emission.
 */
package com.selrerio.android.view.coinDetail.coinNews

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.domain.usecase.feed.GetFeedUseCase
import com.selrerio.model.Coin
import com.selrerio.model.FeedType
import delegate.BookmarkVMDelegate
import delegate.FeedOptionVMDelegate
import delegate.FeedVMDelegate
import delegate.ShareVMDelegate
import app.domain.usecase.FeedFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogHelper
import navigation.navArgs
import domain.BookmarkState
import result.Result2
import domain.TokenDelegate
import result.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoinNewsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val bookmarkVMDelegate: BookmarkVMDelegate,
    private val feedVMDelegate: FeedVMDelegate,
    private val feedUseCase: GetFeedUseCase,
    private val tokenDelegate: TokenDelegate,
    private val shareVMDelegate: ShareVMDelegate,
    private val feedOptionVMDelegate: FeedOptionVMDelegate
) : LoadMoreVM<FeedType>(),
    BookmarkVMDelegate by bookmarkVMDelegate,
    FeedVMDelegate by feedVMDelegate,
    TokenDelegate by tokenDelegate,
    ShareVMDelegate by shareVMDelegate,
    FeedOptionVMDelegate by feedOptionVMDelegate {

    /**
     * The cast throws ClassCastException if argument 0 is not a Coin, so the screen must always be
     * opened with a Coin there.
     */
    val coin = navArgs<Any>(0, savedStateHandle) as Coin

    // Keeps only the feed entries (banners dropped) and maps them with the bookmark states.
    val uiData: suspend (List<FeedType>, Map<Long, BookmarkState>) -> List<FeedItemUI.ListItem> =
        { pagingData, bookmarks ->
            val feeds = pagingData.mapNotNull {
                // The when covers all three FeedType variants, so a new variant forces a change
                // here; for example, [Item, SmallBanner, Item] gives two feeds to analyzeFeedList.
                when (it) {
                    is FeedType.Item -> it.feed
                    is FeedType.LargeBanner -> null
                    is FeedType.SmallBanner -> null
                }
            }
            feedVMDelegate.analyzeFeedList(feeds, bookmarks, "tag")
        }

    init {
        this.bookmarkedIds
        refresh()
        viewModelScope.launch {
            // collectLatest cancels the block for an earlier token value if a newer one arrives
            // while it is still running.
            tokenFlow().collectLatest {
                LogHelper.d("Auto refresh when token changed token")
                refresh()
            }
        }
    }

    override suspend fun loadPage(
        page: Int,
        pageSize: Int,
        refreshing: Boolean
    ): Result2<List<FeedType>> {
        // Requests are tied to this coin by passing its id as the cursor, and a null result list
        // becomes an empty one.
        return feedUseCase.invoke(
            FeedFilter(
                ownedOnly = refreshing,
                query = null,
                cursor = coin.id.toString(),
                limit = page,
                featured = false
            )
        ).map { it.orEmpty() }
    }
}
