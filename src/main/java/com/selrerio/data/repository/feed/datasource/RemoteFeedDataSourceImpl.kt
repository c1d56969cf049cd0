/*
 * Loads feed pages from FeedApi, keeps a next-page offset per category and turns each response
 * into a FeedType list with banners. A coroutine in the given scope watches the token flow; each
 * new token clears all offsets and sets cacheValid, which chooses between the cached and uncached
 * endpoints. Offsets advance by the page size of 60 only when a call succeeds.
 */
package com.selrerio.data.repository.feed.datasource

import domain.TokenDelegate
import com.selrerio.data.model.dto.FeedDto
import com.selrerio.model.Category
import com.selrerio.model.Feed
import com.selrerio.model.FeedType
import app.feed2.FeedRemote
import result.map
import feed.FeedApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogHelper
import app.mapper.FeedDtoMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.Result2

class RemoteFeedDataSourceImpl(
    private val api: FeedApi,
    private val requestHelper: CallResultHandler,
    private val settings: ErrorMapper,
    private val scope: CoroutineScope,
    private val tokenStore: TokenDelegate
) : FeedRemote, TokenDelegate by tokenStore {

    /**
     * True only while the latest token value is non-null.
     */
    private var cacheValid = false

    // Next page offset per category
    private val pageCounts = mutableMapOf<String, Int>()

    init {
        // Reset the page offsets whenever the token changes
        scope.launch {
            // Every emission, including the first, clears the offsets, so the next request for any
            // category starts at offset 0.
            tokenFlow().collectLatest { token ->
                pageCounts.clear()
                LogHelper.log("Clear cache")
                cacheValid = token != null
            }
        }
    }

    private val feedMapper = FeedDtoMapper()

    private fun currentPage(category: Category) =
        pageCounts[category.toString()] ?: 0

    override suspend fun getFeedList(
        refresh: Boolean,
        filter: String?,
        tag: String?,
        page: Int,
        usePageCount: Boolean,
        category: Category?
    ): Result2<List<FeedType>> {
        // Refresh starts this category at offset 0; its stored offset is replaced only once the
        // page has loaded, so a failed refresh keeps it.
        val startOffset = if (refresh || category == null) 0 else currentPage(category)

        // Only a paged category request uses the stored offset; other requests send the caller's
        // page as given.
        val actualPage =
            if (category != null && usePageCount)
                startOffset
            else page

        LogHelper.log("getFeedList feed tag $tag category $category current page $actualPage")

        // Both latest and a null category send an empty sort; any other category sends its string.
        val sort = if (category == Category.latest) {
            ""
        } else {
            category?.toString().orEmpty()
        }

        // Both endpoints are asked for 60 items, matching the step by which offsets advance.
        val result = requestHelper.handleCall(
            if (cacheValid) api.getCachedFeeds(
                tag.orEmpty(),
                actualPage,
                60,
                filter.orEmpty(),
                sort
            ) else api.getFeeds(
                tag.orEmpty(),
                actualPage,
                60,
                filter.orEmpty(),
                sort
            ),
            settings
        )

        return result.map { feedListDto ->
            // Advance the page offset of this category
            if (category != null) {
                // This runs even when usePageCount is false. Example: stored offset 60 and a
                // successful non-refresh call stores 120; a refresh stores 0 + 60 = 60.
                pageCounts[category.toString()] =
                    startOffset + 60
            }
            mutableListOf<FeedType>().apply {
                // All featured banners are grouped into a single LargeBanner at the head of the
                // list, and it is left out when none map.
                val largeBanners = mapFeeds(feedListDto.featuredBannerDtos)
                if (largeBanners.isNotEmpty()) {
                    add(FeedType.LargeBanner(largeBanners))
                }
                mapFeeds(feedListDto.regularListingDto).map { FeedType.Item(it) }.forEachIndexed { i, item ->
                    if (i == 3) {
                        // The small banner goes before the fourth item, so lists of three or fewer
                        // items get none. It is added even if no main banners map. Example: items
                        // a..e give a, b, c, SmallBanner, d, e.
                        add(FeedType.SmallBanner(mapFeeds(feedListDto.mainBannerDtos)))
                    }
                    add(item)
                }
            }
        }
    }

    /**
     * A null list or null entries are dropped, and for repeated ids the first feed is kept.
     */
    private fun mapFeeds(items: List<FeedDto?>?): List<Feed> = items.orEmpty().mapNotNull {
        it?.let { dto -> feedMapper.toFeed(dto) }
    }.distinctBy { it.id }
}
