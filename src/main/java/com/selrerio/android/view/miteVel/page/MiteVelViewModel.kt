/*
 * Shows one category of live news as a paged list. Paging goes through LoadMoreVM, which calls
 * loadPage. The list the screen collects comes from a repository flow keyed by the category: each
 * emission gets its hour labels formatted, has the timeline bar merged in, and is then combined
 * with readIds to mark read items. While the fragment is active, a ten-minute loop compares the
 * newest fetched item with the shown list and sets the pager's refreshing flag. A token change
 * triggers a refresh.
 */
package com.selrerio.android.view.miteVel.page

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.selrerio.android.view.delegate.LoadMoreVM
import com.selrerio.android.view.miteVel.MiteVelPagerViewModel
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI
import com.selrerio.domain.usecase.miteVel.GetLatestMiteVelUseCase
import com.selrerio.domain.usecase.miteVel.GetMiteVelUseCase
import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory

import app.common.DateFormatter

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import mitevel.LatestMiteVelParams
import mitevel.MiteVelParams
import repository.LiveNewsRepository

import logging.LogHelper

import result.getValueOrNull

import result.Result2

import domain.TokenDelegate

import delegate.ShareVMDelegate
import delegate.TimelineVMDelegate
import delegate.UserVMDelegate

/**
 * User, share, timeline and token behaviour is forwarded to the injected delegates, so their
 * members can be called here as if they were this class's own.
 */
@HiltViewModel
class MiteVelViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    saleRepository: LiveNewsRepository,
    private val miteVelUseCase: GetMiteVelUseCase,
    private val latestMiteVelUseCase: GetLatestMiteVelUseCase,
    private val tokenDelegate: TokenDelegate,
    private val userVMDelegate: UserVMDelegate,
    private val shareVMDelegate: ShareVMDelegate,
    private val timelineVMDelegate: TimelineVMDelegate,
    private val dateUtil: DateFormatter
) : LoadMoreVM<MiteVel>(), UserVMDelegate by userVMDelegate, ShareVMDelegate by shareVMDelegate,
    TimelineVMDelegate by timelineVMDelegate, TokenDelegate by tokenDelegate {

    /**
     * Assigned from outside; while it is null, the time-range update and refreshing-flag calls are
     * skipped through the safe calls.
     */
    var pagerViewModel: MiteVelPagerViewModel? = null
    /**
     * Read once at construction; if the saved state has no value under this key, the !! throws and
     * the ViewModel cannot be created.
     */
    val category: MiteVelCategory = savedStateHandle.get<MiteVelCategory>("live_news_category")!!

    /**
     * The default MutableSharedFlow has no replay and no buffer, so a click emitted while nothing
     * collects is dropped.
     */
    private val _openImageEvent = MutableSharedFlow<String>()
    val openImageEvent: SharedFlow<String> = _openImageEvent

    var lastRefreshTime: Long = System.currentTimeMillis()
    /**
     * Written only by the news mapping, so it holds the timeline-merged list from the latest
     * emission, which can include entries that are not MiteVelItem.
     */
    var items: List<MiteVelItemUI> = listOf()
        private set

    val readIds = MutableStateFlow<List<Long>>(listOf())

    /**
     * This is a cold flow, so the mapping and its side effects run only while miteVelData is
     * collected.
     */
    private val news = saleRepository.getMiteVelListFlow(category.toString()).map { result ->
        val data = result
        // These side effects run on every collection and emission, so items always holds
        // the latest result.
        if (data.isEmpty()) {
            checkIfNoDataAvailable()
        }
        // The items are changed in place by setting publishedHour, and the list returned by map is
        // discarded.
        data.map {
            it.publishedHour = dateUtil.formatTimeMillis(it.feed.publishedDate)
        }
        items = timelineVMDelegate.integrateTimelineBar(data)
        items
    }

    /**
     * Emits again whenever either the news or readIds changes. For example, if readIds is [5], a
     * MiteVelItem whose feed id is 5 is rebuilt with the read flag true, and other entry types
     * pass through unchanged.
     */
    val miteVelData = news.combine(readIds) { news, readNews ->
        news.map {
            if (it is MiteVelItemUI.MiteVelItem) MiteVelItemUI.MiteVelItem(
                it.miteVel,
                readNews.contains(it.miteVel.feed.id)
            ) else it
        }
    }

    /**
     * The first page starts loading before the token collector is launched.
     */
    init {
        loadMore()
        // Listening to token change
        viewModelScope.launch {
            tokenFlow().collectLatest {
                LogHelper.debug("Auto refresh when token changed")
                refresh()
            }
        }
    }

    /**
     * The loop never exits on its own, so it ends only when the calling coroutine is cancelled,
     * normally during delay.
     */
    suspend fun onFragmentActive(){
        pagerViewModel?.updateTimeRange(lastRefreshTime)
        // Checks every ten minutes whether newer live news than the shown ones exist
        while (true) {
            if (items.size > 2) {
                // Index 0 is skipped: the entry at index 1 is compared with the newest fetched
                // item, so the list needs more than two entries. If that entry is not a
                // MiteVelItem, the refreshing flag is left as it was this round.
                val firstItem = items[1]
                if (firstItem is MiteVelItemUI.MiteVelItem) {
                    val feed = firstItem.miteVel.feed
                    when (val result: Result2<List<MiteVel>> =
                        latestMiteVelUseCase(LatestMiteVelParams(category))) {
                        is Result2.Success -> {
                            val news = result.data
                            if (news.isNotEmpty()) {
                                // For example, if the newest fetched id is 42 and the shown id is
                                // 41, refreshing is set to true, meaning newer items exist.
                                pagerViewModel?.setRefreshing(news.first().feed.id != feed.id)
                            } else {
                                pagerViewModel?.setRefreshing(false)
                            }
                        }
                        is Result2.Error -> {
                            pagerViewModel?.setRefreshing(false)
                        }
                    }
                }
            } else {
                pagerViewModel?.setRefreshing(false)
            }
            // Ten minutes, or 600000 ms.
            delay(10 * 60 * 1000L)
        }
    }

    fun onMiteVelImageClick(item: MiteVelItemUI.MiteVelItem) {
        viewModelScope.launch {
            // The feed's thumb string is what collectors receive.
            _openImageEvent.emit(item.miteVel.feed.thumb)
        }
    }

    /**
     * A live news item opened in the list of the tab tabName, reported as an article read (guess
     * from the listener, which only tracks). The item is wrapped as ShareVMDelegateImpl does.
     */
    fun trackItemClick(item: MiteVelItemUI.MiteVelItem, tabName: String) {
        ArticleTracker.trackArticleRead(FeedItemUI.ListItem(item.miteVel.feed, "", tabName, "", true), false)
    }

    /**
     * refresh is passed through unchanged, and the login state is read at the time of each call.
     */
    override suspend fun loadPage(page: Int, pageSize: Int, refresh: Boolean) =
        miteVelUseCase(
            MiteVelParams(
                refresh = refresh,
                logged = isLoggedIn(),
                page = page,
                isPremium = true,
                category = category
            )
        )
}
